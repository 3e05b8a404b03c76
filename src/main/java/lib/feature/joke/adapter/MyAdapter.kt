package lib.feature.joke.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter the joke tab fills: setData replaces the items, addData appends.
 */
abstract class MyAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {
    abstract fun addData(mListData: MutableList<T>)

    abstract fun setData(mListData: MutableList<T>)
}
