/*
 * Base RecyclerView adapter that keeps its own mutable items list and sends the matching insert,
 * remove or full-change notification itself. It extends ListAdapter, but getItemCount reads items
 * and the helpers never call submitList. Subclasses therefore bind from items[position], as
 * AwardAdapter does.
 */
package app.answer.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T : Any>(
    datas: MutableList<T>,
    diffCallback: DiffUtil.ItemCallback<T>
) :
    ListAdapter<T, VH>(diffCallback) {

    /**
     * No-argument form: starts empty, and both the item and contents checks use equals.
     */
    constructor() : this(mutableListOf(), object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return newItem == oldItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return newItem == oldItem
        }
    })

    /**
     * List form: the item check uses equals, but contents match only for the same instance, so an
     * equal new object counts as changed.
     */
    constructor(datas: MutableList<T>) : this(datas, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem === newItem
        }
    })

    /**
     * Starts as the list that was passed in. replaceItems and the add methods mutate it in place,
     * so the caller's list changes too.
     */
    var items: MutableList<T> = datas


    /**接收外部传过来的listener */
    var listener: OnItemClickListener<T>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 添加单条数据
     */
    fun add(item: T, position: Int = -1) {
        // A negative position appends. For example, add(x) on 3 items puts x at index 3 and
        // notifies insertion at 3.
        if (position < 0) {
            items.add(item)
            notifyItemInserted(items.size - 1)
        } else {
            items.add(position, item)
            notifyItemInserted(position)
        }
    }

    /**
     * 添加一堆数据
     */
    fun addAll(list: List<T>?, addToHead: Boolean = false) {
        if (list == null) return

        if (addToHead) {
            // A head insert shifts the existing rows. For example, adding 2 items to 5 notifies
            // insertion of 2 rows from index 0.
            items.addAll(0, list)
            notifyItemRangeInserted(0, list.size)
        } else {
            // start is read before addAll, so the notified range begins at the first new index.
            val start = items.size
            items.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }
    }

    /**
     * 删除单条数据
     */
    fun removeItem(item: T): Boolean {
        val index = items.indexOf(item)
        // indexOf gives -1 for a missing item, so the method returns false. When duplicates exist,
        // only the first equal item is removed.
        if (index < 0 || index >= itemCount) return false
        items.removeAt(index)
        notifyItemRemoved(index)
        return true
    }


    fun replaceItems(newDatas: List<T>) {
        items.clear()
        items.addAll(newDatas)
        // A full change notification, so every visible row rebinds without per-item animations.
        notifyDataSetChanged()
    }

}
