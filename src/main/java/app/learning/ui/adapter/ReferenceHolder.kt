/*
 * Fills a find-list row from a LearningBean. bind sets the content, the reference and the
 * reference row's visibility. applyTextSizes passes both text views to FontLevelStore with the
 * same size resource.
 */
package app.learning.ui.adapter

import android.view.View
import app.common.adapter.BaseViewHolder
import app.common.font.FontLevelStore
import app.config.binding.ItemLearningFindBinding
import com.alvaza.learning.R
import com.alvaza.learning.bean.LearningBean

/**
 * A row of the find list: the text and, when there is one, its source.
 */
class ReferenceHolder(private val binding: ItemLearningFindBinding) : BaseViewHolder(binding.root) {

    fun bind(bean: LearningBean) {
        binding.tvContent.text = bean.content
        binding.tvFlag.text = bean.reference
        // A null or empty reference hides the whole reference row. Because holders are reused, the
        // VISIBLE branch restores the row for the next bean.
        binding.llReference.visibility = if (bean.reference.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun applyTextSizes() {
        FontLevelStore.applyTextSize(binding.tvContent, R.dimen.common_text_size_14)
        FontLevelStore.applyTextSize(binding.tvFlag, R.dimen.common_text_size_14)
    }
}
