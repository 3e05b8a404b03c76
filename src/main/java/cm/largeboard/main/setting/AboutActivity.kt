/*
 * Shows the about screen: init wires a log switch tap target, sets the version label to a fixed
 * string, opens the user agreement and privacy policy pages in WebViewActivity under localized
 * titles, and closes the screen from the title bar.
 */
package cm.largeboard.main.setting

import android.view.LayoutInflater
import app.common.databinding.ActivityAboutBinding
import app.common.utils.LogSwitch
import app.core.getString2
import cm.largeboard.R
import com.model.base.base.BaseActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(inflater)
    }

    override fun init() {
        val binding = getBinding()
        // One LogSwitch is created per init and reused by every tap, so any state it keeps between
        // taps lasts as long as this screen.
        val logSwitch = LogSwitch()
        // Every tap on this view is handed to the log switch
        binding.viewLogSwitch.setOnClickListener {
            logSwitch.onClick(it)
        }
        binding.tvVersion.text = "1.0.5"
        binding.tvUserAgreement.setOnClickListener {
            WebViewActivity.start(this, "http://h5.docs.example/h5/User/ldxh/dazi_use_L7.html", getString2(R.string.user_agreement))
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            WebViewActivity.start(this, "http://h5.docs.example/h5/Privacy/ldxh/dazi_privacy_L7.html", getString2(R.string.privacy_policy))
        }
        binding.titleBar.setOnClickCloseListener {
            finish()
        }
    }
}
