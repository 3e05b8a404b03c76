package ui.main.list

import app.databinding.TaskItemBinding
import l.p.a.d.f_2

/**
 * Keeps the binding so binders reach item views directly.
 */
class TaskViewHolder(val viewBinding:TaskItemBinding):f_2(viewBinding.root){
}
