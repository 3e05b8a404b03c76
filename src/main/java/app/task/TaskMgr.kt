/*
 * Contract for a task manager that loads, starts, claims and resets tasks and reports to
 * TaskListener observers. The companion holds the numeric task types and the keys for automatic
 * and daily tasks.
 */
package app.task

import cm.largeboard.bean.TaskBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface TaskMgr : ICMMgr, ICMObserver<TaskListener> {
    fun startTask(subtype: Int?)
    fun loadTasks(notifyAutoTask: Boolean)
    fun resetTasks()
    fun getNextTask(): TaskBean?
    fun getCurrentTask(): TaskBean?
    fun canClaimTask(subtype: Int?): Boolean
    fun isTaskDone(subtype: Int?): Boolean
    fun claimTask(subtype: Int?)
    fun refreshTasks()
    companion object TaskMgrConstants {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5
        // Aliases TYPE_THREE, so its value is 3.
        const val DEFAULT_TYPE = TYPE_THREE
        // Marker value -1, which lies outside the 1 to 5 range of the TYPE constants.
        const val NO_TASK = -1
        const val AUTO_TASK = "auto_task"
        const val DAILY_TASK = "daily_task"
    }
}
