/*
 * Renders award tiers as rows of ranking label and reward text, and hides the divider under the
 * last row.
 */
package app.answer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAwardBinding
import cm.lib.utils.gone
import cm.lib.utils.visible
import com.alvaza.answer.bean.AwardBean

/**
 * 奖励Adapter
 */
class AwardAdapter : BaseListAdapter<RecyclerView.ViewHolder,AwardBean>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding for a position beyond the current items.
        if (items.size > position) {
            val bean = items[position]
            if (holder is AwardViewHolder) {
                // itemCount equals items.size, which lets the holder detect the last row.
                holder.bind(bean, itemCount)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passes false for attaching because RecyclerView adds the row view itself.
        val binding = ItemAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AwardViewHolder(binding)
    }


    /**item_award*/

    class AwardViewHolder(viewBinding: ItemAwardBinding) :
        BaseViewBindingHolder<ItemAwardBinding>(viewBinding) {
        fun bind(data: AwardBean, size: Int) {
            // With 9 awards, the row at position 8 loses its divider and rows 0-7 show it. Both
            // branches set visibility because holders are reused.
            if (layoutPosition == size - 1) {
                binding.cutOffRule.gone()
            } else {
                binding.cutOffRule.visible()
            }
            binding.ranking.text = data.user_ranking
            binding.award.text = data.user_reward
        }
    }
}
