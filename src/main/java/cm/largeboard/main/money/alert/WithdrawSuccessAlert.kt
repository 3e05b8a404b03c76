/*
 * A full-screen dialog confirming a withdrawal, with a close icon that only dismisses it and a
 * record button that opens WithdrawRecordActivity.
 */
package cm.largeboard.main.money.alert

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.main.dialog.BaseDialog
import cm.largeboard.main.money.WithdrawRecordActivity
import app.core.binding.WithdrawSuccessBinding

class WithdrawSuccessAlert(val activity: AppCompatActivity) : BaseDialog<WithdrawSuccessBinding>(activity) {

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onRecordClick(view: View){
        // The record screen is started from the host activity rather than from the dialog, and the
        // dialog is dismissed only after the launch has been requested.
        activity.startActivity(Intent(activity, WithdrawRecordActivity::class.java))
        dismiss()
    }

    override fun initViews() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        viewBinding.ivClose.setOnClickListener(::onCloseClick)
        viewBinding.btnRecord.setOnClickListener(::onRecordClick)
    }

    override fun inflateBinding(inflater: LayoutInflater): WithdrawSuccessBinding {
        return WithdrawSuccessBinding.inflate(inflater)
    }
}
