/*
 * Adapter for a list of learning items that only grows: addData appends and redraws every row.
 * Rows are bound by LearningSoulViewHolder with this adapter's MMKV store, which keeps the liked
 * flags across launches.
 */
package app.learning.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.adapter.BaseRecyclerAdapter
import app.config.binding.ItemLearningSoulBinding
import com.alvaza.learning.bean.LearningBean
import com.tencent.mmkv.MMKV
import cm.lib.utils.UtilsMMkv

class LearningSoulAdapter : BaseRecyclerAdapter<LearningSoulViewHolder, LearningBean>() {
    var dataList: MutableList<LearningBean> = mutableListOf()
    /**
     * Named after this adapter, so its flags stay apart from those of Learning2SoulAdapter.
     */
    val mmkv: MMKV = UtilsMMkv.getCustomMMkv("LearningSoulAdapter")

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addData(list: MutableList<LearningBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LearningSoulViewHolder, position: Int) {
        // Text size is reapplied on each bind, because a recycled holder keeps the size it had
        // before.
        holder.bindItem(dataList[position], position, mmkv)
        holder.applyTextSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningSoulViewHolder {
        val binding: ItemLearningSoulBinding =
            ItemLearningSoulBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LearningSoulViewHolder(binding)
    }
}
