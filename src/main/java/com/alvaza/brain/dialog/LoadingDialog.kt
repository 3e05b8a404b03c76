/*
 * Shows a loading dialog built on the shared dialog base, with an animated view, and stops that
 * animation when the dialog goes away.
 */
package com.alvaza.brain.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.brain.binding.DialogLoadingBinding

class LoadingDialog(activity: AppCompatActivity) : BaseDialog<DialogLoadingBinding>(activity) {
    override fun inflateBinding(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }

    override fun onDismissed() {
        // Cancels the animation before the base dismissal logic runs.
        viewBinding.lottie.cancelAnimation()
        super.onDismissed()
    }
}
