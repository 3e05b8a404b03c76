/*
 * Dialog that shows how many answers were correct and passes its one button click to a
 * caller-supplied ConfirmListener. setListener returns the dialog so it can be chained, and
 * showCorrectNumber fills in the result text.
 */
package com.alvaza.answer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DialogBarinQuestionFinishBinding
import com.alvaza.answer.R

class BrainQuestionFinishDialog(val mActivity: AppCompatActivity) : BaseDialog<DialogBarinQuestionFinishBinding>(mActivity) {

    private var listener: ConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancle.setOnClickListener(::onConfirmClick)
    }

    /**
     * 设置按钮监听
     */
    fun setListener(listener: ConfirmListener) : BrainQuestionFinishDialog{
        this.listener = listener
        return this
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogBarinQuestionFinishBinding {
        return DialogBarinQuestionFinishBinding.inflate(inflater)
    }

    fun showCorrectNumber(correctNumber: Int) {
        // Fills the format string from the resource with correctNumber, using the default locale.
        viewBinding.answerResult.text = String.format(mActivity.getString(R.string.answer_challenge_answer_correct_number), correctNumber)
    }

    private fun onConfirmClick(v: View) {
        // onConfirm runs before dismiss, and both sit inside the null-safe apply on the listener.
        listener?.apply {
            onConfirm()
            dismiss()
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
