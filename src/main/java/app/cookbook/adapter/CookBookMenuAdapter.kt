/*
 * Shows a single-selection menu column. setItems replaces the entries and redraws every row. bind
 * styles a row as selected or not by comparing its position with selectedPosition. A click on a
 * different row fires block with that row's entry, moves selectedPosition and redraws everything,
 * so the old row loses its highlight and the new one gains it.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.cookbook.databinding.ItemCookBookMenuBinding
import app.common.adapter.BaseViewHolder
import cm.cookbook.R
import cm.cookbook.bean.CookBookMenuBean
import app.common.adapter.BaseRecyclerAdapter
import app.common.font.FontLevelStore

internal class CookBookMenuAdapter(val block: (CookBookMenuBean) -> Unit) :
    BaseRecyclerAdapter<CookBookMenuAdapter.MenuViewHolder, CookBookMenuBean>() {
    private val mListData = ArrayList<CookBookMenuBean>()

    fun setItems(mListData: List<CookBookMenuBean>) {
        this.mListData.clear()
        this.mListData.addAll(mListData)
        notifyDataSetChanged()
    }

    /**
     * Starts at 0, so the first row is highlighted before any click. setItems does not reset it,
     * so after a list swap the same index stays selected.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(mListData[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemCookBookMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(val viewBinding: ItemCookBookMenuBinding) : BaseViewHolder(viewBinding.root) {
        private fun applyTextSize() {
            FontLevelStore.applyTextSize(viewBinding.tv, R.dimen.common_16dp)
        }

        private fun handleClick(adapter: CookBookMenuAdapter, position: Int, mData: CookBookMenuBean, view: View) {
            // Clicking the row that is already selected does nothing, and block is not called
            // again for it.
            if (adapter.selectedPosition != position) {
                adapter.block.invoke(mData)
                adapter.selectedPosition = position
                // A full redraw is needed because two rows change style: the one losing the
                // selection and the one gaining it.
                adapter.notifyDataSetChanged()
            }
        }

        fun bind(mData: CookBookMenuBean, position: Int) {
            viewBinding.tv.text = mData.menu_channel_cn

            // Both branches set the background, text colour and indicator. Without the else
            // branch, a reused holder would keep a highlight left over from another row.
            if (selectedPosition == position) {
                viewBinding.layoutItem.setBackgroundColor(
                    ContextCompat.getColor(viewBinding.layoutItem.context, R.color.white)
                )
                viewBinding.tv.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.layoutItem.context, R.color.menu_select
                    )
                )
                viewBinding.viewIndicator.visibility = View.VISIBLE
            } else {
                viewBinding.layoutItem.setBackgroundColor(
                    ContextCompat.getColor(viewBinding.layoutItem.context, R.color.grayF9)
                )
                viewBinding.tv.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.layoutItem.context, R.color.black99
                    )
                )
                viewBinding.viewIndicator.visibility = View.INVISIBLE
            }
            // Tapping the second row while row 0 is selected calls block with that entry, sets
            // selectedPosition to 1 and redraws the list.
            viewBinding.layoutItem.setOnClickListener { handleClick(this@CookBookMenuAdapter, position, mData, it) }

            applyTextSize()
        }
    }
}
