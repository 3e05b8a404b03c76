/*
 * Collects a contact and a problem description from two text fields, then logs and submits them to
 * the settings manager and closes the screen. onCreate wires the submit button to the companion
 * submitFeedback. That function reads the activity's viewBinding directly, so it can only run once
 * the binding has been inflated.
 */
package cm.largeboard.main.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.FactoryHolder
import app.toggle.SettingManager
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import cm.logic.utils.ToastUtils
import com.model.base.base.BaseActivity
import app.core.binding.SuggestBinding
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Feedback screen. The entered contact and description must both be non-empty before the
 * description is logged and sent with the contact.
 */
class SuggestActivity : BaseActivity<SuggestBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): SuggestBinding {
        return SuggestBinding.inflate(inflater)
    }

    private fun isValidEmail(email: String): Boolean {
        return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$").matcher(email).matches()
    }

    private fun isValidPhone(phone: String): Boolean {
        return Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$").matcher(phone).matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.btnSubmit.setOnClickListener {
            submitFeedback(this, it)
        }
    }

    companion object {
        /**
         * Checks the contact first and then the description. At the first empty field it shows a
         * toast and returns, so nothing is logged or submitted until both hold text.
         * Whitespace-only input passes, because TextUtils.isEmpty only tests for null or zero
         * length.
         */
        fun submitFeedback(activity: SuggestActivity, view: View) {
            val contact = activity.viewBinding.edtConnect.text
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.show("请填写联系方式")
                return
            }
            val description = activity.viewBinding.edtDescribe.text
            if (TextUtils.isEmpty(description)) {
                ToastUtils.show("请填写问题描述")
                return
            }
            val json = JSONObject()
            // Only the description goes into the logged JSON, under the key "content". The contact
            // is passed only to the submitFeedback call below.
            UtilsJson.JsonSerialization(json, "content", description)
            UtilsLog.log("settting", "suggest", json)
            FactoryHolder.sInstance.createInstance(SettingManager::class.java).submitFeedback(description.toString(), contact.toString())
            ToastUtils.show("我们已经收到您的反馈，感谢对我们支持")
            // Leaves the screen right after the success toast, the same as pressing back.
            activity.onBackPressed()
        }
    }
}
