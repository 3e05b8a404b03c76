/*
 * Shows recommended recipes below one fixed header row, which always sits at position 0. addItems
 * appends entries, and the view-type methods offset every item by one for the header.
 * ItemViewHolder.bind loads the cover, sets the title and works out the displayed like count from
 * a value stored in likeMMkv under the recipe id. Row clicks send the recipe to block.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cookbook.databinding.ItemCookBookRecommendBinding
import app.cookbook.databinding.ItemCookBookRecommendHeaderBinding
import app.common.adapter.BaseViewHolder
import cm.cookbook.R
import cm.cookbook.bean.CookBookRecommend
import cm.lib.utils.UtilsMMkv
import coil.load
import com.tencent.mmkv.MMKV
import app.common.adapter.BaseRecyclerAdapter
import app.common.font.FontLevelStore

internal class CookBookRecommendAdapter(val block: (CookBookRecommend) -> Unit) :
    BaseRecyclerAdapter<BaseViewHolder, CookBookRecommend>() {
    companion object {
        val VIEW_TYPE_ITEM = 2
        val VIEW_TYPE_HEADER = 1
    }

    /**
     * An MMKV store named after this adapter. bind reads an Int from it, keyed by the recipe id as
     * a string.
     */
    val likeMMkv: MMKV = UtilsMMkv.getCustomMMkv("CookBookRecommendAdapter")

    private val mListData = ArrayList<CookBookRecommend>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            return HeaderViewHolder(
                ItemCookBookRecommendHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        return ItemViewHolder(
            ItemCookBookRecommendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Adds to the existing entries instead of replacing them, so repeated calls build up the list.
     */
    fun addItems(mListData: List<CookBookRecommend>) {
        this.mListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still gives a count of 1.
        return mListData.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        } else {
            return VIEW_TYPE_ITEM
        }
    }

    /**
     * With four entries, positions 1 to 4 map to indices 0 to 3.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Position 0 is the header, so items are shifted by one
        val localPosition = position - 1
        // Header holders are not bound, because they have no per-item data.
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                (holder as ItemViewHolder).bind(mListData[localPosition])
            }
        }
    }

    /**
     * A nested class rather than an inner one, because it never reaches into the adapter.
     */
    class HeaderViewHolder(val viewBinding: ItemCookBookRecommendHeaderBinding) : BaseViewHolder(viewBinding.root)

    inner class ItemViewHolder(val viewBinding: ItemCookBookRecommendBinding) : BaseViewHolder(viewBinding.root) {
        private fun applyTextSizes() {
            FontLevelStore.applyTextSize(viewBinding.tvCookTitle, R.dimen.common_16dp)
            FontLevelStore.applyTextSize(viewBinding.tvLike, R.dimen.common_11dp)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun handleClick(adapter: CookBookRecommendAdapter, mData: CookBookRecommend, view: View) {
            adapter.block.invoke(mData)
        }

        fun bind(mData: CookBookRecommend) {
            viewBinding.image.load(mData.menu_cover_url) {
                crossfade(true)
                placeholder(R.drawable.cook_book_placeholder)
            }

            viewBinding.tvCookTitle.text = mData.menu_name
            // A missing key reads as 0. Stored 0 or 5 with menu_like_num 5 shows 5. Stored 6 with
            // menu_like_num 5 shows 6.
            if (likeMMkv.getInt(mData.id.toString(), 0) <= mData.menu_like_num) {
                viewBinding.tvLike.text = mData.menu_like_num.toString()
            } else {
                viewBinding.tvLike.text = (mData.menu_like_num + 1).toString()
            }

            // The entry captured at bind time is what block receives.
            viewBinding.layoutItem.setOnClickListener { handleClick(this@CookBookRecommendAdapter, mData, it) }

            applyTextSizes()
        }
    }

}
