package cm.largeboard.core.task

import cm.largeboard.bean.TaskListBean
import lib.json.reflect.type.TypeHolder

internal class RequestTaskListResponseType : TypeHolder<TaskListBean>()
