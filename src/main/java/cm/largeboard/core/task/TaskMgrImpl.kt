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

    private var tasks: List<TaskBean>? = null

    // coin subtype -> whether its task may currently be offered
    private var taskObs: MutableMap<Int, Boolean> = mutableMapOf()

    init {
        taskObs[1] = true
    }

    override fun getNextTask(): TaskBean? {
        tasks?.forEach {
            if (it.task_group == "auto_task") {
                return it
            }
        }
        return null
    }

    override fun canClaimTask(bean: Int?): Boolean {
        tasks?.forEach {
            if (bean == it.coin_subtype) {
                return it.isNeedTake && isTaskDone(bean)
            }
        }
        return false
    }

    override fun isTaskDone(bean: Int?): Boolean {
        if (bean == null) return false
        return taskObs[bean] == true
    }

    override fun claimTask(bean: Int?) {
        bean?.let { taskObs.put(it, true) }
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
            if (response?.code == 1) {
                response?.data?.forEach { bean ->
                    if (bean.task_group == "auto_task") {
                        notifyListener { it.onTaskClicked(bean) }
                    }
                }
            }
        }
    }

    override fun getCurrentTask(): TaskBean? {
        val tmp = mutableListOf<TaskBean>()
        tasks?.forEach {
            if (it.isNeedTake && it.task_group != "auto_task") {
                tmp.add(it)
            }
        }
        val count = tmp.count().takeIf { it > 0 }
        return count?.let { tmp[Random.nextInt(it)] }
    }

    override fun startTask(bean: Int?) {
        if (taskObs[bean] != true) return
        tasks?.forEach {
            if (bean == it.coin_subtype && it.isNeedTake) {
                // subtype 3 is offered only once until enabled again
                if (bean == 3) {
                    taskObs[3] = false
                }
                notifyListener { listener -> listener.onTaskRewarded(it) }
            }
        }
    }

    override fun setAutoMode(isNeedNotifyAuto: Boolean) {
        val tmp = mutableListOf<TaskBean>()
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
                notifyListener { listener -> listener.onTaskStateChanged(response?.code == 1022) }
                return@request
            }
            tasks = response?.data
            response?.data?.forEach { task ->
                if (task.task_group == "daily_task") {
                    tmp.add(task)
                }
                if (isNeedNotifyAuto && task.task_group == "auto_task") {
                    notifyListener { it.onTaskClicked(task) }
                }
            }
            notifyListener { it.onTasksLoaded(tmp) }
        }
    }

    override fun resetTasks() = setAutoMode(false)
}
