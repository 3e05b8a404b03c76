/*
 * Gson type token used by loadTasks to parse the task list as TaskListBean.
 */
package cm.largeboard.core.task

import cm.largeboard.bean.TaskListBean
import com.google.gson.reflect.TypeToken

internal class RequestTaskListResponseType : TypeToken<TaskListBean>()
