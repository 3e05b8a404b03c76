/*
 * Asks the player whether to give up a challenge and records a stats event when it is shown and
 * for each button press. The give-up button calls the registered ConfirmListener if there is one;
 * otherwise it finishes the hosting activity and dismisses itself. The continue button only
 * dismisses. setMessage writes through viewBinding, so it works only after onCreate.
 */
package com.alvaza.brain.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.brain.binding.DialogCancelChallengeBinding
import app.game.stats.GamePopStats

class CancelChallengeDialog(activity: AppCompatActivity) : BaseDialog<DialogCancelChallengeBinding>(activity) {
    override fun inflateBinding(inflater: LayoutInflater): DialogCancelChallengeBinding {
        return DialogCancelChallengeBinding.inflate(inflater)
    }

    fun setMessage(message: String) {
        viewBinding.title.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamePopStats.onShow()
        viewBinding.cancel.setOnClickListener { onConfirmClicked(it) }
        // The cancel view is the give-up action, while continuePlay only closes the dialog.
        viewBinding.continuePlay.setOnClickListener { onCancelClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        GamePopStats.onGiveUpClick()
        // When a listener is set, the dialog does not dismiss itself; only onConfirm runs.
        if (cancelListener != null) cancelListener?.onConfirm()
        else {
            // Without a listener, giving up closes the hosting activity
            activity.finish()
            dismiss()
        }
    }

    private fun onCancelClicked(view: View) {
        GamePopStats.onContinueClick()
        dismiss()
    }
    interface ConfirmListener {
        fun onConfirm()
    }

    private var cancelListener: ConfirmListener? = null
    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    fun setCancelListener(listener: ConfirmListener) : CancelChallengeDialog{
        this.cancelListener = listener
        return this
    }
}
