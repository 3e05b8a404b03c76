/*
 * Shows the result dialog at the end of a question round. The caller chains setListener, then
 * fills in the score with showCorrectNumber. The cancel button reports to the listener and closes
 * the dialog.
 */
package com.alvaza.brain.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.brain.binding.DialogBarinQuestionFinishBinding
import com.alvaza.brain.R

class BrainQuestionFinishDialog(private val mActivity: AppCompatActivity) : BaseDialog<DialogBarinQuestionFinishBinding>(mActivity) {
    private var listener: OnFinishListener? = null
    /**
     * Returns this so the listener can be set in the same expression that constructs the dialog.
     */
    fun setListener(listener: OnFinishListener): BrainQuestionFinishDialog {
        this.listener = listener
        return this
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogBarinQuestionFinishBinding {
        return DialogBarinQuestionFinishBinding.inflate(inflater)
    }

    fun getHostActivity() : AppCompatActivity {
        return mActivity
    }

    fun showCorrectNumber(correctNumber: Int) {
        // The string resource is used as a format pattern, and correctNumber fills its
        // placeholder.
        viewBinding.answerResult.text = java.lang.String.format(mActivity.getString(R.string.answer_challenge_answer_correct_number), correctNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no listener set, a click does nothing and the dialog stays open.
        viewBinding.cancle.setOnClickListener { v: View? ->
            if (listener != null) {
                listener?.onConfirm()
                dismiss()
            }
        }
    }

    interface OnFinishListener {
        fun onConfirm()
    }
}
