/*
 * Asks whether to leave a challenge, with the text set through setMessage, which needs viewBinding
 * and so works only after onCreate. The cancel button leads to onConfirmClick: a registered
 * CancelListener decides what happens, otherwise the activity finishes and the dialog closes; the
 * continuePlay button only dismisses.
 */
package com.alvaza.answer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DialogCancelChallengeBinding

class CancelChallengeDialog(activity: AppCompatActivity) :
    BaseDialog<DialogCancelChallengeBinding>(activity) {
    private var cancelListener: CancelListener? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogCancelChallengeBinding {
        return DialogCancelChallengeBinding.inflate(inflater)
    }

    fun setMessage(message: String) {
        viewBinding.title.text = message
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setCancelListener(cancelListener: CancelListener): CancelChallengeDialog {
        this.cancelListener = cancelListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancel.setOnClickListener { v: View ->
            this.onConfirmClick(
                v
            )
        }
        viewBinding.continuePlay.setOnClickListener { v: View ->
            this.onCancelClick(
                v
            )
        }
    }

    private fun onConfirmClick(v: View) {
        if (cancelListener != null) {
            // With a listener set, the dialog is not dismissed here; that is left to the listener.
            cancelListener!!.onCancel()
        } else {
            activity.finish()
            dismiss()
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    interface CancelListener {
        fun onCancel()
    }
}
