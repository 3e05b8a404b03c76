/*
 * Wires the header's four category containers to their detail screens and scales the header labels
 * through FontLevelStore. The binding is the only state. Calling setClickListeners again replaces
 * each container's listener.
 */
package app.learning.ui.adapter

import android.content.Intent
import android.view.View
import app.common.adapter.BaseViewHolder
import app.common.font.FontLevelStore
import app.config.binding.ItemLearningFindHeadBinding
import app.learning.core.api.LearningMgr
import com.alvaza.learning.R
import com.alvaza.learning.ui.learning.LearningFindDetailActivity

/**
 * The find list's header: four categories, each opening LearningFindDetailActivity with its tag as "type".
 */
class CategoryHolder(private val binding: ItemLearningFindHeadBinding) : BaseViewHolder(binding.root) {

    fun setClickListeners() {
        open(binding.llGuwen, LearningMgr.typeKeyThree)
        open(binding.llJieqi, LearningMgr.typeKeyFour)
        open(binding.llTaici, LearningMgr.typeKeyFive)
        open(binding.llReci, LearningMgr.typeKeySix)
    }

    private fun open(view: View, type: String) {
        view.setOnClickListener {
            // The intent is built from the clicked view's context at click time, so the holder
            // keeps no Context of its own.
            it.context.startActivity(Intent(it.context, LearningFindDetailActivity::class.java).putExtra("type", type))
        }
    }

    fun applyTextSizes() {
        for (tv in listOf(binding.tvGuwen, binding.tvJieqi, binding.tvReci, binding.tvTaici)) {
            // The four category labels share one size resource, while the recommend label uses
            // another.
            FontLevelStore.applyTextSize(tv, R.dimen.learning_category_text)
        }
        FontLevelStore.applyTextSize(binding.tvRecommend, R.dimen.learning_recommend_text)
    }
}
