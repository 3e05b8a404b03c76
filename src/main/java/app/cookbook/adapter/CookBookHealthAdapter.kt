/*
 * Shows health entries (cover image, title and body text) in a RecyclerView. setItems swaps the
 * whole backing list and redraws every row. onBindViewHolder passes each entry and its position to
 * HealthViewHolder.bind, which loads the image with Coil, sets the texts, applies font-level text
 * sizes and routes row clicks to block with that position.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cookbook.databinding.ItemCookBookHealthBinding
import app.common.adapter.BaseViewHolder
import cm.cookbook.R
import cm.cookbook.bean.CookBookYangShengDetailBean
import coil.load
import app.common.adapter.BaseRecyclerAdapter
import app.common.font.FontLevelStore

class CookBookHealthAdapter(val block: (Int) -> Unit) :
    BaseRecyclerAdapter<CookBookHealthAdapter.HealthViewHolder, CookBookYangShengDetailBean>() {

    private val mListData = ArrayList<CookBookYangShengDetailBean>()

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * only show up after another setItems call.
     */
    fun setItems(mListData: List<CookBookYangShengDetailBean>) {
        this.mListData.clear()
        this.mListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: HealthViewHolder, position: Int) {
        holder.bind(mListData[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthViewHolder {
        return HealthViewHolder(
            ItemCookBookHealthBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class HealthViewHolder(val viewBinding: ItemCookBookHealthBinding) : BaseViewHolder(viewBinding.root) {
        fun bind(mData: CookBookYangShengDetailBean, position: Int) = viewBinding.run {
            image.load(mData.health_cover_url) {
                crossfade(true)
                placeholder(R.drawable.cook_book_placeholder)
            }
            tvTitle.text = mData.health_name
            tvContent.text = mData.health_content

            // The position sent to block is the one captured when the row was bound, not a fresh
            // lookup at click time.
            layoutItem.setOnClickListener { handleClick(this@CookBookHealthAdapter, position, it) }

            // Sizes are set again on each bind because holders are reused across rows.
            applyTextSize()
        }

        private fun applyTextSize() {
            FontLevelStore.applyTextSize(viewBinding.tvTitle, R.dimen.common_15dp)
            FontLevelStore.applyTextSize(viewBinding.tvContent, R.dimen.common_13dp)
        }

        private fun handleClick(adapter: CookBookHealthAdapter, position: Int, view: View) {
            adapter.block.invoke(position)
        }
    }

}
