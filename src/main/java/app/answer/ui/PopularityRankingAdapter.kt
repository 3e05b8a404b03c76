/*
 * Shows a popularity ranking list whose rows are built from ItemPopularityListBinding and filled
 * by the holder's bind from the item at the bound position. Only first place gets a drawable, and
 * every other rank is printed as its number. The avatar loads through Glide as a circle, with one
 * image used for both the placeholder and the error.
 */
package app.answer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.answer.R
import com.alvaza.answer.bean.PopularityRankingBean
import com.bumptech.glide.Glide
import app.ui.binding.ItemPopularityListBinding

class PopularityRankingAdapter : BaseListAdapter<RecyclerView.ViewHolder, PopularityRankingBean>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Positions beyond the end of items are skipped, so the recycled row stays as it was.
        if (items.size > position) {
            val item = items[position]
            if (viewHolder is ViewHolder) {
                viewHolder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemPopularityListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    class ViewHolder(viewBinding: ItemPopularityListBinding) : BaseViewBindingHolder<ItemPopularityListBinding>(viewBinding) {
        fun bind(data: PopularityRankingBean) {
            // Both branches set the visibility of the image and the text, because a recycled row
            // may hold the opposite state. For example, rank 2 hides the image and shows "2".
            when (data.user_ranking) {
                1 -> {
                    binding.imageRanking.visibility = View.VISIBLE
                    binding.rankingDescribe.visibility = View.GONE
                    binding.imageRanking.setBackgroundResource(R.drawable.ic_popularity_ranking_top)
                }
                else -> {
                    binding.imageRanking.visibility = View.GONE
                    binding.rankingDescribe.visibility = View.VISIBLE
                    binding.rankingDescribe.text = data.user_ranking.toString()
                }
            }
            binding.usrName.text = data.user_alias
            Glide.with(binding.userAvatar).load(data.user_photo).circleCrop().placeholder(R.drawable.ic_replace_image_circle).error(R.drawable.ic_replace_image_circle).into(binding.userAvatar)
            binding.popularity.text = data.user_popularity.toString()
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 1
    }
}
