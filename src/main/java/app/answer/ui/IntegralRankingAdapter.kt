/*
 * Shows a score ranking list. onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder passes the item at that position to the holder's bind, which fills in rank,
 * name, avatar, score and reward. The top three ranks are shown as medal drawables and other ranks
 * as plain text; text is also the fallback when the rank cannot be parsed.
 */
package app.answer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cm.lib.utils.gone
import com.alvaza.answer.R
import com.alvaza.answer.bean.IntegralRankingBean
import com.bumptech.glide.Glide
import app.ui.binding.IntegralRankingBinding

class IntegralRankingAdapter :
    BaseListAdapter<RecyclerView.ViewHolder, IntegralRankingBean>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past the end of items are left unbound, so that holder keeps whatever it
        // showed before.
        if (items.size > position) {
            val item = items[position]
            if (holder is ViewHolder) {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = IntegralRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: IntegralRankingBinding) : BaseViewBindingHolder<IntegralRankingBinding>(viewBinding) {
        fun bind(data: IntegralRankingBean) {
            binding.awardContainer.gone()
            try {
                // A null rank counts as 1, so it gets the top drawable. A non-numeric string makes
                // toInt throw and lands in the catch, which shows the raw text.
                val pos = data.user_ranking?.toInt() ?: 1
                // Any value below 4 takes the icon path: 2 gets the second drawable, while 3, 0 or
                // a negative number falls to the third.
                if (pos < 4) {
                    binding.rankingIcon.visibility = View.VISIBLE
                    binding.rankingText.visibility = View.GONE
                    binding.rankingIcon.setBackgroundResource(
                        when (pos) {
                            1 -> R.drawable.ic_ranking_list_top
                            2 -> R.drawable.ic_ranking_list_second
                            else -> R.drawable.ic_ranking_list_third
                        }
                    )
                } else {
                    binding.rankingIcon.visibility = View.GONE
                    binding.rankingText.visibility = View.VISIBLE
                    binding.rankingText.text = data.user_ranking
                }
            } catch (e: Exception) {
                binding.rankingIcon.visibility = View.GONE
                binding.rankingText.visibility = View.VISIBLE
                binding.rankingText.text = data.user_ranking
            }
            binding.userName.text = data.user_name
            Glide.with(binding.userAvatar).load(data.user_avatar).circleCrop().placeholder(R.drawable.ic_replace_image_circle).error(R.drawable.ic_replace_image_circle).into(binding.userAvatar)
            binding.userScore.text = data.user_score.toString()
            binding.userReward.text = data.user_reward.toString()
        }
    }
}
