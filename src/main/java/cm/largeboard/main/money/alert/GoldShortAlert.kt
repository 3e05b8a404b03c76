/*
 * A full-screen dialog shown when gold is short, offering to close it or to go to the money tab.
 * Going there finishes the host activity and posts a tab-change event on Bus, leaving the actual
 * switch to whatever listens for "event_change_tab".
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.main.dialog.BaseDialog
import cm.largeboard.middle.TabType
import cm.lib.utils.Bus
import app.core.binding.GoldShortBinding
import app.common.tab.TabManager

class GoldShortAlert(val activity: AppCompatActivity) : BaseDialog<GoldShortBinding>(activity) {

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onMoneyTabClick(view: View){
        activity.finish()
        // The payload is the index that TabManager gives for TabType.money, not the TabType value
        // itself.
        Bus.postEvent("event_change_tab", TabManager.tabIndexOf(TabType.money))
        dismiss()
    }

    override fun initViews() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        viewBinding.ivClose.setOnClickListener(::onCloseClick)
        viewBinding.btnGo.setOnClickListener(::onMoneyTabClick)
    }

    override fun inflateBinding(inflater: LayoutInflater): GoldShortBinding {
        return GoldShortBinding.inflate(inflater)
    }
}
