/*
 * Feeds a RecyclerView with one header row followed by the jokes. Position 0 is always the header
 * type, and each later position p shows dataList[p - 1]. addData appends and setData replaces the
 * list, and both redraw every row. Each joke row gets a callback from onBindViewHolder that
 * redraws only that row.
 */
package com.alvaza.joke.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.joke.bean.JokeBean
import lib.feature.joke.adapter.JokeHeaderHolder
import lib.feature.joke.adapter.JokeHolder
import lib.feature.joke.adapter.MyAdapter
import lib.feature.joke.databinding.ItemJokeBinding
import lib.feature.joke.databinding.ItemJokeHeaderBinding

class JokeAdapter : MyAdapter<RecyclerView.ViewHolder, JokeBean>() {
    private val headerType = 1//头布局标识
    private val itemType = 2
    private val dataList = mutableListOf<JokeBean>()

    /**
     * One extra slot for the header, so an empty list still shows it.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else itemType
    }

    /**
     * Position 3 binds dataList[2], and the callback refreshes that row alone with payload 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == headerType) {
            holder as JokeHeaderHolder
        } else {
            (holder as JokeHolder).bind(
                dataList[position - 1],
                holder.binding()
            ) { notifyItemChanged(position, 0) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == headerType) {
            // attachToParent is false because the RecyclerView adds the view itself.
            val binding = ItemJokeHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return JokeHeaderHolder(binding)
        } else {
            val binding = ItemJokeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return JokeHolder(binding)
        }

    }

    override fun addData(mListData: MutableList<JokeBean>) {
        dataList.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun setData(mListData: MutableList<JokeBean>) {
        // Clearing first makes this replace the list rather than append to it.
        dataList.clear()
        dataList.addAll(mListData)
        notifyDataSetChanged()
    }
}
