/*
 * Recycler adapter for the task list. It creates holders from TaskItemBinding and hands binding to
 * a TaskItemRenderer instance that is loaded by class name when the adapter is built. Item clicks
 * pass the bound bean to clickListener.
 */
package cm.largeboard.main.money

import android.view.LayoutInflater
import android.view.ViewGroup
import app.FactoryHolder
import app.task.TaskMgr
import app.databinding.TaskItemBinding
import ui.main.list.TaskItemBinder
import ui.main.list.TaskItemRenderer
import ui.main.list.TaskViewHolder
import cm.largeboard.HApplication
import cm.largeboard.bean.TaskBean
import app.common.adapter.BaseRecyclerAdapter
import lib.base.ui.util.ClassLoaderUtils

class TaskAdapter : BaseRecyclerAdapter<TaskViewHolder, TaskBean>() {
    var clickListener: ((TaskBean) -> Unit)? = null
    var holderFactory: TaskMgr = FactoryHolder.sInstance
        .createInstance(TaskMgr::class.java)

    /**
     * Loaded once for each adapter and shared by every holder it binds.
     */
    val viewHolderImpl: TaskItemBinder = ClassLoaderUtils.loadPackageClassInstance(
        HApplication.instance.applicationContext,
        TaskItemRenderer::class.java,
        "TaskItemRenderer"
    )

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val bean = data[position]
        // clickListener is read when the click happens, so it may be set after binding; while it
        // is null, clicks do nothing.
        viewHolderImpl.bind(holder, bean, position, clickItem = {
            clickListener?.invoke(bean)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder(TaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
