/*
 * Contract for filling one task row's views and click handling.
 */
package ui.main.list

import cm.largeboard.bean.TaskBean

interface TaskItemBinder {
    fun bind(holder: TaskViewHolder, bean: TaskBean, position: Int, clickItem: () -> Unit)
}
