/*
 * Loading dialog whose only extra duty is to cancel the animation in its layout when it is
 * dismissed, before the base dismissal logic runs.
 */
package com.alvaza.answer.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DialogLoadingBinding

class LoadingDialog(activity: AppCompatActivity) : BaseDialog<DialogLoadingBinding>(activity) {

    override fun inflateBinding(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }

    override fun onDismissed() {
        viewBinding.lottie.cancelAnimation()
        super.onDismissed()
    }
}
