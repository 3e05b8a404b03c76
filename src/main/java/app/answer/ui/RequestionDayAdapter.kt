/*
 * Lists answer strings as tappable rows and forwards each tap to the block given to the
 * constructor. setAnswers replaces the whole answer list and triggers a full rebind. getItemCount
 * and onBindViewHolder read only that list, so rows appear only after setAnswers has been called.
 */
package app.answer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alvaza.answer.R
import com.alvaza.answer.bean.RequestionDayBean
import app.common.font.FontLevelStore
import app.ui.binding.ItemQuestionContentBinding

/**
 * Rows come from answers, not the base items. block gets the row's binding and position on click.
 */
class RequestionDayAdapter(
    val block: RequestionDayAdapter.(binding: ItemQuestionContentBinding, position: Int) -> Unit
) : BaseListAdapter<RequestionDayAdapter.QuestionViewHolder, RequestionDayBean>() {

    /**
     * Declared inner so the click handler can run block with the enclosing adapter as its
     * receiver.
     */
    inner class QuestionViewHolder(
        viewBinding: ItemQuestionContentBinding
    ) : BaseViewBindingHolder<ItemQuestionContentBinding>(viewBinding) {
        fun bind(content: String, position: Int) {
            // The icon, background and title colour are reset on every bind, so a reused row drops
            // any styling set on its binding earlier.
            binding.hintIcon.visibility = View.INVISIBLE
            binding.layout.setBackgroundResource(R.drawable.bg_question_contetn_gray)
            binding.questionTitle.setTextColor(ContextCompat.getColor(binding.questionTitle.context,R.color.black33))
            binding.questionTitle.text = content
            // The position is captured at bind time; setAnswers rebinds every row, so it stays
            // current.
            binding.layout.setOnClickListener {
                block(binding,position)
            }
            // Text size is applied again on each bind, so rebound rows pick up the current font
            // level.
            FontLevelStore.applyTextSize(binding.questionTitle, R.dimen.text_size_17dp)
        }
    }
    val answers: MutableList<String> = mutableListOf()
    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onBindViewHolder(viewHolder: QuestionViewHolder, position: Int) {
            viewHolder.bind(answers[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val itemBinding = ItemQuestionContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionViewHolder(itemBinding)
    }

    /**
     * Copies mList, so later changes to the caller's list don't appear until setAnswers is called
     * again.
     */
    fun setAnswers(mList: MutableList<String>) {
        answers.clear()
        answers.addAll(mList)
        notifyDataSetChanged()
    }
}
