/*
 * Keeps the task list fetched from the gold-coin task_list endpoint, plus a per-subtype
 * availability map, and answers which tasks to offer, claim or reward. loadTasks (or resetTasks)
 * must succeed first: until it stores the list, every lookup returns null or false and startTask
 * notifies nothing. Results reach TaskListener observers: daily tasks after a load, auto tasks
 * when updated, and reward notices from startTask. refreshTasks calls the same endpoint but only
 * emits auto-task updates and leaves the stored list unchanged.
 */
package cm.largeboard.core.task

import app.core.base.ApiUrls
import app.task.TaskListener
import app.task.TaskMgr
import cm.largeboard.bean.TaskBean
import cm.largeboard.bean.TaskListBean
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import kotlin.random.Random
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

internal class TaskMgrImpl : CMObserver<TaskListener>(), TaskMgr {

    /**
     * Null until a successful loadTasks, which replaces it wholesale.
     */
    private var tasks: List<TaskBean>? = null

    // coin subtype -> whether its task may currently be offered
    private var taskAvailable: MutableMap<Int, Boolean> = mutableMapOf()

    init {
        // Only TYPE_ONE starts available; every other subtype reads as not done until claimTask
        // marks it.
        taskAvailable[TaskMgr.TYPE_ONE] = true
    }

    /**
     * Returns the first AUTO_TASK entry in list order.
     */
    override fun getNextTask(): TaskBean? {
        tasks?.forEach {
            if (it.task_group == TaskMgr.AUTO_TASK) {
                return it
            }
        }
        return null
    }

    /**
     * Matches on coin_subtype, and the first matching entry decides the answer even if it yields
     * false.
     */
    override fun canClaimTask(taskId: Int?): Boolean {
        tasks?.forEach {
            if (taskId == it.coin_subtype) {
                return it.isNeedTake && isTaskDone(taskId)
            }
        }
        return false
    }

    override fun isTaskDone(taskId: Int?): Boolean {
        if (taskId == null) return false
        // A missing key gives null, which is not true, so unknown subtypes count as not done.
        return taskAvailable[taskId] == true
    }

    override fun claimTask(taskId: Int?) {
        // A null id is ignored; claiming is also what makes TYPE_THREE available again after
        // startTask cleared it.
        taskId?.let { taskAvailable.put(it, true) }
    }

    override fun refreshTasks() {
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/gold_coin/task_list"), mapOf()) {
            var response: TaskListBean? = null
            try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isNotEmpty()) {
                    response = Gson().fromJson(body, UpdateAutoTaskResponseType().type)
                }
            } catch (e: Exception) {
            }
            // Non-1 codes and parse failures produce no notification at all, unlike loadTasks.
            if (response?.code == 1) {
                response?.data?.forEach { bean ->
                    if (bean.task_group == TaskMgr.AUTO_TASK) {
                        notifyListener { it.onAutoTaskUpdated(bean) }
                    }
                }
            }
        }
    }

    override fun getCurrentTask(): TaskBean? {
        val candidates = mutableListOf<TaskBean>()
        tasks?.forEach {
            if (it.isNeedTake && it.task_group != TaskMgr.AUTO_TASK) {
                candidates.add(it)
            }
        }
        // Picks uniformly among the candidates, e.g. 3 candidates gives nextInt(3), so index 0 to
        // 2; with none, takeIf yields null and nextInt(0) is never called.
        return candidates.count().takeIf { it > 0 }?.let { candidates[Random.nextInt(it)] }
    }

    override fun startTask(taskId: Int?) {
        if (taskAvailable[taskId] != true) return
        tasks?.forEach {
            // Each list entry with this subtype that needs taking gets its own onTaskRewarded
            // call.
            if (taskId == it.coin_subtype && it.isNeedTake) {
                // subtype 3 is offered only once until enabled again
                if (taskId == TaskMgr.TYPE_THREE) {
                    taskAvailable[TaskMgr.TYPE_THREE] = false
                }
                notifyListener { listener -> listener.onTaskRewarded(it) }
            }
        }
    }

    override fun loadTasks(isNeedNotifyAuto: Boolean) {
        // Built fresh on each call and captured by its own callback.
        val dailyTasks = mutableListOf<TaskBean>()
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/gold_coin/task_list"), mapOf()) {
            var response: TaskListBean? = null
            try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isNotEmpty()) {
                    response = Gson().fromJson(body, RequestTaskListResponseType().type)
                }
            } catch (e: Exception) {
            }
            if (response?.code != 1) {
                // Code 1022 is reported as true, a distinct failure; any other code, an empty body
                // or a parse error reports false.
                notifyListener { listener -> listener.onTasksLoadFailed(response?.code == 1022) }
                return@request
            }
            // Stored before any listener is notified, so queries made from those callbacks see the
            // new list.
            tasks = response?.data
            response?.data?.forEach { task ->
                if (task.task_group == TaskMgr.DAILY_TASK) {
                    dailyTasks.add(task)
                }
                if (isNeedNotifyAuto && task.task_group == TaskMgr.AUTO_TASK) {
                    notifyListener { it.onAutoTaskUpdated(task) }
                }
            }
            // Fires even when no daily tasks exist, passing an empty list.
            notifyListener { it.onTasksLoaded(dailyTasks) }
        }
    }

    /**
     * Reloads without emitting auto-task updates.
     */
    override fun resetTasks() = loadTasks(false)
}
