/*
 * Shows CookBookRecommend entries as tappable text rows, each opening CookBookDetailActivity for
 * its own item. The adapter owns a private list that appendItems grows and replaceItems swaps.
 * Both of them redraw every row, and each bound row has FontLevelStore applied to its text size.
 */
package cm.cookbook.main.cookbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import cm.cookbook.R
import cm.cookbook.bean.CookBookRecommend
import cm.cookbook.main.cookbook.CookBookDetailActivity
import cm.lib.utils.setOnceClickListener

import app.cookbook.databinding.ItemCookBookMenuDetailBinding
import app.common.adapter.BaseViewHolder

import app.common.adapter.BaseRecyclerAdapter
import app.common.font.FontLevelStore

class CookBookMenuDetailAdapter : BaseRecyclerAdapter<CookBookMenuDetailAdapter.MenuDetailViewHolder, CookBookRecommend>() {

    /**
     * Backing list that getItemCount and onBindViewHolder read; only appendItems and replaceItems
     * change it.
     */
    private val items = mutableListOf<CookBookRecommend>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun appendItems(mListData: List<CookBookRecommend>) {
        this.items.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MenuDetailViewHolder, position: Int) {
        val mItem = items.get(position)
        holder.bindData(mItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuDetailViewHolder {
        val binding = ItemCookBookMenuDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuDetailViewHolder(binding)
    }

    /**
     * Because the list is cleared first, passing an empty list leaves the adapter with no rows.
     */
    fun replaceItems(mListData: List<CookBookRecommend>) {
        this.items.clear()
        this.items.addAll(mListData)
        notifyDataSetChanged()
    }

    inner class MenuDetailViewHolder(viewBinding: ItemCookBookMenuDetailBinding) : BaseViewHolder(viewBinding.root) {
        val binding = viewBinding

        private fun applyTextSize() {
            FontLevelStore.applyTextSize(binding.tv, R.dimen.common_13dp)
        }

        fun bindData(mData: CookBookRecommend) {
            binding.tv.text = mData.menu_name
            // The listener is set again on every bind, so a recycled row opens the item it now
            // shows rather than an earlier one.
            binding.tv.setOnceClickListener {
                CookBookDetailActivity.Launcher.startActivity(binding.tv.context, mData)
            }
            applyTextSize()
        }
    }

}
