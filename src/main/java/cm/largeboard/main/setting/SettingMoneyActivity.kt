/*
 * Drives a settings screen with logout: init sends the about and feedback rows to their activities
 * and the logout button to LogoutViewModel, whose logoutResult the screen observes to toast
 * success or a network error. start opens it from any Context, adding FLAG_ACTIVITY_NEW_TASK when
 * the caller is not an Activity.
 */
package cm.largeboard.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.common.databinding.ActivitySettingMoneyBinding
import app.core.showToast
import cm.largeboard.core.account.LogoutViewModel
import com.model.base.base.BaseActivity

class SettingMoneyActivity : BaseActivity<ActivitySettingMoneyBinding>() {

    private val logoutViewModel: LogoutViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingMoneyBinding {
        return ActivitySettingMoneyBinding.inflate(inflater)
    }

    override fun init() {
        getBinding().itemAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        // With this activity as owner, results arrive only while it is at least started, and any
        // false result is reported as a network error.
        logoutViewModel.logoutResult.observe(this) { success ->
            if (success) {
                "已退出登录".showToast()
            } else {
                "网络错误".showToast()
            }
        }
        getBinding().itemSuggest.setOnClickListener {
            startActivity(Intent(this, SuggestActivity::class.java))
        }
        getBinding().btnLogout.setOnClickListener {
            logoutViewModel.logout()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingMoneyActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
