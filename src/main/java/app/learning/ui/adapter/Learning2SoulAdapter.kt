/*
 * Adapter for a list of learning items that only grows: addData appends and redraws every row.
 * Each row is bound by Learning2SoulViewHolder with this adapter's MMKV store, which keeps the
 * liked flags across launches.
 */
package app.learning.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.adapter.BaseRecyclerAdapter
import app.config.binding.ItemLearningSoul2Binding
import com.alvaza.learning.bean.LearningBean
import com.tencent.mmkv.MMKV
import cm.lib.utils.UtilsMMkv

class Learning2SoulAdapter : BaseRecyclerAdapter<Learning2SoulViewHolder, LearningBean>() {
    var dataList: MutableList<LearningBean> = mutableListOf()
    /**
     * Named after this adapter, so its like flags stay separate from those of LearningSoulAdapter.
     */
    val mmkv: MMKV = UtilsMMkv.getCustomMMkv("Learning2SoulAdapter")

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addData(list: MutableList<LearningBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Learning2SoulViewHolder, position: Int) {
        // Text size is reapplied on each bind, because a recycled holder keeps whatever size it
        // had before.
        holder.bindItem(dataList[position], position, mmkv)
        holder.applyTextSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Learning2SoulViewHolder {
        val binding: ItemLearningSoul2Binding =
            ItemLearningSoul2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Learning2SoulViewHolder(binding)
    }
}
