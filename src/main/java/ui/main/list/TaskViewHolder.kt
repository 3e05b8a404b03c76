/*
 * Holder that exposes a task row's view binding to binders.
 */
package ui.main.list

import app.databinding.TaskItemBinding
import app.common.adapter.BaseViewHolder

class TaskViewHolder(val viewBinding:TaskItemBinding):BaseViewHolder(viewBinding.root){
}
