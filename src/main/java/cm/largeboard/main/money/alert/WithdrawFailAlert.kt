/*
 * Builds its content from WithdrawFailBinding through inflateBinding. In initViews it stretches
 * the window to fill the screen in both directions and gives the close icon and confirm button one
 * shared handler.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.main.dialog.BaseDialog
import app.core.binding.WithdrawFailBinding

/**
 * Full-screen notice that a withdrawal failed. Close and confirm both just dismiss it.
 */
class WithdrawFailAlert(activity: AppCompatActivity) : BaseDialog<WithdrawFailBinding>(activity) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun initViews() {
        // The resize is skipped when window is null.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Both views use the same method reference, so changing onCloseClick changes what both do.
        viewBinding.ivClose.setOnClickListener(::onCloseClick)
        viewBinding.btnConfirm.setOnClickListener(::onCloseClick)
    }

    override fun inflateBinding(inflater: LayoutInflater): WithdrawFailBinding {
        return WithdrawFailBinding.inflate(inflater)
    }
}
