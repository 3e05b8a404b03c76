/*
 * Pads a list with copies of its edge items before passing it to replaceItems. An empty list or a
 * one-item list is passed unchanged.
 */
package app.answer.ui

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder, T : Any> BaseListAdapter<VH, T>.wrapAndSubmit(dataList: List<T>) {
    if (dataList.size > 1) {
        val newList = ArrayList<T>()
        // For example, [A, B, C] becomes [C, A, B, C, A].
        newList.add(dataList.last())
        newList.addAll(dataList)
        newList.add(dataList.first())
        replaceItems(newList)
    } else {
        replaceItems(dataList)
    }
}
