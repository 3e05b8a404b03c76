/*
 * Callback that receives a clicked row's position, its view and its item.
 */
package app.answer.ui

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(position: Int, view: View, item: T)
}
