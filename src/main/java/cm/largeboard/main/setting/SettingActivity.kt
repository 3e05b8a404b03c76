/*
 * Builds the settings menu by wiring rows to actions after the base onCreate: the agreement and
 * privacy rows go through PolicyNavigator, while the feedback and about rows start SuggestActivity
 * and AboutActivity.
 */
package cm.largeboard.main.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.common.databinding.ActivitySettingBinding
import app.core.PolicyNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.model.base.base.BaseActivity

/**
 * ARouter can open this screen by this string path, so changing it breaks callers that navigate by
 * path.
 */
@Route(path = "/app/SettingActivity")
class SettingActivity :BaseActivity<ActivitySettingBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getBinding()
        // These two rows take clicks without any action
        binding.itemPlaceholder.setOnClickListener {
        }
        binding.itemReserved.setOnClickListener {
        }
        binding.itemUserAgreement.setOnClickListener {
            PolicyNavigator.openUserAgreement(this)
        }
        binding.itemPrivacyPolicy.setOnClickListener{
            PolicyNavigator.openPrivacyPolicy(this)
        }

        binding.itemSuggest.setOnClickListener {
            // Explicit intents from this activity stack the new screen on top, so back returns to
            // settings.
            startActivity(Intent(this, SuggestActivity::class.java))
        }
        binding.itemAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }
}
