/*
 * Wraps a response code with a nullable list of TaskBean entries.
 */
package cm.largeboard.bean

data class TaskListBean(
    val code:Int?,
    val data:List<TaskBean>?
)
