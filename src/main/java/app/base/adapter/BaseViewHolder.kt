package app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row over a view binding; the row's view is the binding's root.
 */
open class BaseViewHolder<VB : ViewBinding>(private val binding: VB) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): VB = binding
}
