package app.common.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a list of items; setData replaces them.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    val data: MutableList<T> = ArrayList()

    fun setData(list: List<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
}
