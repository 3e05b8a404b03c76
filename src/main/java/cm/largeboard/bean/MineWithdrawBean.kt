/*
 * Nullable withdrawal fields; as a plain class, equality compares identity, not values.
 */
package cm.largeboard.bean

class MineWithdrawBean(
    val money:String?,
    val coin:Long?,
    val type:Int?,
    val id:Int?,
    val tag:String?
)
