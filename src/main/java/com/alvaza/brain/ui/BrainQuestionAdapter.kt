/*
 * A list adapter that shows each string in its data as one tappable cell. It passes the tapped
 * cell's index to the callback given at construction.
 */
package com.alvaza.brain.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.adapter.BaseViewHolder
import app.brain.binding.ItemBrainQuestionBinding
import app.common.adapter.BaseRecyclerAdapter

/**
 * The option characters of a question; a tap reports the option's index.
 */
class BrainQuestionAdapter(private val onItemClick: (Int) -> Unit) :
    BaseRecyclerAdapter<BaseViewHolder<ItemBrainQuestionBinding>, String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemBrainQuestionBinding> {
        return BaseViewHolder(ItemBrainQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemBrainQuestionBinding>, position: Int) {
        holder.getBinding().tvContent.text = data[position]
        // The position is read at tap time, not at bind time, so the index stays right after items
        // move. It is RecyclerView.NO_POSITION if the holder is no longer bound.
        holder.getBinding().container.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}
