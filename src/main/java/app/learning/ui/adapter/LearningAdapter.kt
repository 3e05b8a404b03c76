/*
 * Adapter whose first row is a fixed category header and whose other rows are learning items.
 * Positions are shifted by one: position 0 uses CategoryHolder, position n shows dataList[n-1] in
 * ReferenceHolder. replaceData swaps the whole list and addData appends to it; both redraw every
 * row.
 */
package app.learning.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.adapter.BaseRecyclerAdapter
import app.common.adapter.BaseViewHolder
import app.config.binding.ItemLearningFindBinding
import app.config.binding.ItemLearningFindHeadBinding
import com.alvaza.learning.bean.LearningBean

class LearningAdapter : BaseRecyclerAdapter<BaseViewHolder, LearningBean>() {

    private val headerViewType = 1

    private val itemViewType = 2

    private val dataList: MutableList<LearningBean> = mutableListOf()

    /**
     * The extra one is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == headerViewType) {
            // These casts hold only because onCreateViewHolder builds the matching holder for each
            // view type from getItemViewType.
            holder as CategoryHolder
            holder.setClickListeners()
            holder.applyTextSizes()
        } else {
            holder as ReferenceHolder
            // Minus one because the header takes position 0; position 1 shows dataList[0].
            holder.bind(dataList[position - 1])
            holder.applyTextSizes()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == headerViewType) {
            val binding = ItemLearningFindHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryHolder(binding)
        } else {
            val binding = ItemLearningFindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReferenceHolder(binding)
        }
    }


    /**
     * Clears before adding, so the list holds only the new items afterwards.
     */
    fun replaceData(mListData: MutableList<LearningBean>) {
        dataList.clear()
        dataList.addAll(mListData)
        notifyDataSetChanged()
    }

    fun addData(mListData: MutableList<LearningBean>) {
        dataList.addAll(mListData)
        notifyDataSetChanged()
    }
}
