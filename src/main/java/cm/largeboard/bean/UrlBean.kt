/*
 * Carries six nullable strings; as a data class, equality compares values.
 */
package cm.largeboard.bean

data class UrlBean(val cy: String?,val dzp:String?,val txgz:String?,val ysxy:String?,val yhxy:String?,
                   val ggk:String?)
