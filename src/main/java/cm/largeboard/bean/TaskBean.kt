/*
 * Nullable task fields, with isNeedTake derived from use count against count.
 */
package cm.largeboard.bean

data class TaskBean(
    val button_txt: String?,
    val coin_subtype: Int?,
    val coin_type: Int?,
    val extend: String?,
    val icon_url: String?,
    val id: Int?,
    val jump_url: Any?,
    val label: String?,
    val orderby: Int?,
    val status: Int?,
    val sub_title: String?,
    val task_cost: Int?,
    val task_count:Int?,
    val task_group: String?,
    val task_prize: String?,
    val task_prize_available: Int?,
    val task_round: String?,
    val title: String?,
    val type: Int?,
    val use_times:Int?
){
    /**
     * Elvis binds tighter than <, so nulls are replaced first: both null gives 0<1, true; 3 of 3
     * gives false.
     */
    val isNeedTake get()= use_times?:0<task_count?:1
}
