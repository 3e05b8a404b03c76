/*
 * Fills a task list row from a TaskBean. It loads the icon with Glide, adds a progress suffix to
 * the title for multi-step tasks, and switches the button between a completed and a pending look.
 * Row clicks go to the caller's callback.
 */
package ui.main.list

import app.FactoryHolder
import app.core.getString2
import cm.cookbook.R
import cm.largeboard.bean.TaskBean
import com.bumptech.glide.Glide

class TaskItemRenderer : TaskItemBinder {

    override fun bind(
            holder: TaskViewHolder,
            bean: TaskBean,
            position: Int,
            clickItem: () -> Unit
    ) {
        val binding = holder.viewBinding
        Glide.with(FactoryHolder.getApplication()).load(bean.icon_url).into(binding.ivIcon)


        // Missing counts become 0, so a bean with no task_count and no use_times takes the
        // completed branch below (0 >= 0).
        val taskCount: Int = bean.task_count ?: 0
        val useTimes: Int = bean.use_times ?: 0
        // Example: task_count 3 and use_times 1 give the title "Title(1/3)", while a single-step
        // task shows the bare title.
        if (taskCount > 1) {
            binding.tvTitle.text = "${bean.title}($useTimes/$taskCount)"
        } else {
            binding.tvTitle.text = bean.title
        }


        // Completion is reached once uses meet or pass the task count.
        if (useTimes >= taskCount) {
            binding.btnSubmit.text = getString2(R.string.task_complete)
            binding.btnSubmit.setBackgroundResource(cm.largeboard.R.drawable.bg_task_btn_gray)
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_task_btn_red)
            binding.btnSubmit.text = "${bean.button_txt}金币"
        }
        // A new listener is set on each bind, so a recycled row only fires the latest callback.
        holder.itemView.setOnClickListener {
            clickItem()
        }
    }
}
