/*
 * A full-screen dialog explaining the withdrawal rules, whose tips are the withdraw_rule_tips
 * resource formatted with the app's name. The close icon and the confirm button both only dismiss
 * it, so the two choices are neither told apart nor reported.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.main.dialog.BaseDialog
import app.core.binding.WithdrawRuleBinding
import app.core.getString2

class WithdrawRuleAlert(activity: AppCompatActivity) : BaseDialog<WithdrawRuleBinding>(activity) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View){
        dismiss()
    }

    override fun initViews() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewBinding.ivClose.setOnClickListener(::onCloseClick)
        viewBinding.btnConfirm.setOnClickListener(::onConfirmClick)
        // The app name is read from R.string.app_name, so the tips follow any change to that
        // resource.
        viewBinding.tvTips.text = String.format(getString2(R.string.withdraw_rule_tips), getString2(R.string.app_name))
    }

    override fun inflateBinding(inflater: LayoutInflater): WithdrawRuleBinding {
        return WithdrawRuleBinding.inflate(inflater)
    }
}
