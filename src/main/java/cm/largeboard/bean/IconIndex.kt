/*
 * Nullable icon and link pair, plus a numeric switch field.
 */
package cm.largeboard.bean

data class IconIndex(
    val icon: String?,
    val link: String?,
    /**
     * 是否开启
     * */
    val on_off:Int?

)
