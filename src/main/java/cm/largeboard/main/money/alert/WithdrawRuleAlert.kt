package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.main.dialog.BaseDialog
import app.core.binding.WithdrawRuleBinding
import app.core.getString2

/**
 * Rules dialog. Close and confirm both just dismiss it.
 */
class WithdrawRuleAlert(activity: AppCompatActivity) : BaseDialog<WithdrawRuleBinding>(activity) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View){
        dismiss()
    }

    override fun initViews() {
        // -1 is MATCH_PARENT for width and height.
        window?.setLayout(-1, -1)
        viewBinding.ivClose.setOnClickListener(::onCloseClick)
        viewBinding.btnConfirm.setOnClickListener(::onConfirmClick)
        // The app name fills the placeholder in the tips text, so the wording follows whatever
        // app_name resolves to.
        viewBinding.tvTips.text = String.format(getString2(R.string.withdraw_rule_tips), getString2(R.string.app_name))
    }

    override fun inflateBinding(inflater: LayoutInflater): WithdrawRuleBinding {
        return WithdrawRuleBinding.inflate(inflater)
    }
}
