/*
 * A full-screen dialog that asks the user to bind WeChat and reports to CashTaskTracker both its
 * display and which button was pressed. Skip and bind each report the click, passing true for skip
 * and false for bind, and then dismiss the dialog. Bind also launches BindWechatActivity from the
 * host activity before dismissing.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.track.CashTaskTracker
import cm.largeboard.main.dialog.BaseDialog
import cm.largeboard.main.setting.BindWechatActivity
import app.core.binding.BindWechatBinding

class BindWeChatAlert(val activity: AppCompatActivity) : BaseDialog<BindWechatBinding>(activity) {

    private fun onSkipClick(view: View){
        CashTaskTracker.reportWechatClick(true)
        dismiss()
    }

    private fun onBindClick(view: View){
        CashTaskTracker.reportWechatClick(false)
        BindWechatActivity.start(activity)
        dismiss()
    }

    override fun initViews() {
        // The show event is reported every time initViews runs, so it precedes any click report
        // from the same dialog.
        CashTaskTracker.reportWechatShow()
        // The window fills the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        viewBinding.btnSkip.setOnClickListener(::onSkipClick)
        viewBinding.btnBind.setOnClickListener(::onBindClick)
    }

    override fun inflateBinding(inflater: LayoutInflater): BindWechatBinding {
        return BindWechatBinding.inflate(inflater)
    }
}
