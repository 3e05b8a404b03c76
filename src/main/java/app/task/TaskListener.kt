/*
 * Callbacks that TaskMgr observers receive when tasks load, update, are rewarded or fail to load.
 */
package app.task

import cm.largeboard.bean.TaskBean

interface TaskListener {
    fun onTasksLoaded(tasks: List<TaskBean>)

    fun onAutoTaskUpdated(task: TaskBean)

    fun onTaskRewarded(task: TaskBean)

    fun onTasksLoadFailed(autoMode: Boolean)
}
