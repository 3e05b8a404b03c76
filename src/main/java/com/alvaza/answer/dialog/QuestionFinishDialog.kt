/*
 * Result dialog that shows the count of correct answers and offers two buttons. One calls the
 * NextListener and closes the dialog; the other closes the dialog and finishes the hosting
 * activity. setListener returns the dialog so it can be chained after construction.
 */
package com.alvaza.answer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DialogQuestionFinishBinding
import com.alvaza.answer.R

class QuestionFinishDialog(val mActivity: AppCompatActivity) : BaseDialog<DialogQuestionFinishBinding>(mActivity) {

    private var listener: NextListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.finishBack.setOnClickListener(::onNextClick)
        viewBinding.finish.setOnClickListener(::onCloseClick)
    }

    /**
     * 设置按钮监听
     */
    fun setListener(listener: NextListener) : QuestionFinishDialog {
        this.listener = listener
        return this
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogQuestionFinishBinding {
        return DialogQuestionFinishBinding.inflate(inflater)
    }

    fun showCorrectNumber(correctNumber: Int) {
        viewBinding.answerResult.text = String.format(mActivity.getString(R.string.answer_challenge_answer_correct_number), correctNumber)
    }

    private fun onNextClick(v: View) {
        // The listener's next runs before the dialog is dismissed.
        listener?.apply {
            next()
            dismiss()
        }
    }

    private fun onCloseClick(v: View) {
        // This does not use the listener, so closing works whether or not setListener was called.
        dismiss()
        mActivity.finish()
    }

    interface NextListener {
        fun next()
    }
}
