/*
 * Shows the agreement prompt as an Activity and reports the user's choice to its caller through
 * the activity result. onCreate logs the display, builds the policy text with two clickable spans
 * that open WebViewActivity, and wires the three buttons to their handlers. Agree, disagree and
 * back all finish with RESULT_OK and a boolean "agree" extra. Close returns RESULT_OK with no data
 * Intent, so callers must read the extra to tell the cases apart.
 */
package cm.largeboard.main.alert

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import app.shared.databinding.AgreementGuideBinding
import app.core.SpanUtils

import cm.largeboard.R
import cm.largeboard.main.setting.WebViewActivity
import cm.lib.utils.UtilsLog

import com.model.base.base.BaseActivity

import org.json.JSONObject

class AgreementGuideAlert : BaseActivity<AgreementGuideBinding>() {

    /**
     * Logs the choice under the same event and action names as logPolicyShown, so only the type
     * parameter separates the two kinds of entry.
     */
    private fun logPolicyAction(type: String) {
        val params = JSONObject()
        params.put("type", type)
        UtilsLog.log("policy_dialog", "show", params)
    }

    private fun logPolicyShown() {
        UtilsLog.log("policy_dialog", "show", null)
    }

    /**
     * With no data Intent, a caller that reads "agree" finds no value here rather than false.
     */
    fun onCloseClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onAgreeClick(view: View) {
        logPolicyAction("agree")
        val resultIntent = Intent()
        resultIntent.putExtra("agree", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun onDisagreeClick(view: View) {
        logPolicyAction("disagree")
        val resultIntent = Intent()
        resultIntent.putExtra("agree", false)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun inflateBinding(inflater: LayoutInflater): AgreementGuideBinding {
        return AgreementGuideBinding.inflate(inflater)
    }

    /**
     * A back press counts as a refusal: it returns the same result as onDisagreeClick but logs
     * nothing.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("agree", false)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPolicyShown()
        val policyTextView = viewBinding.policyText
        // Text parts
        val spanText = SpannableString("点击阅读用户协议与隐私政策")
        // Marks the substring given as the third argument within spanText as clickable. A tap
        // opens the user agreement page in WebViewActivity, with that same substring as the title.
        SpanUtils.setClickableSpan(
            spanText,
            ContextCompat.getColor(this, R.color.agreement_guide_text_color),
            "用户协议",
            true
        ) {
            val url: String = if (TextUtils.isEmpty("http://h5.appsite.example/h5/User/use.html")) {
                "file:///android_asset/use.html"
            } else {
                "http://h5.appsite.example/h5/User/use.html"
            }
            WebViewActivity.start(this@AgreementGuideAlert, url, "用户协议")
        }
        // The second span works the same way for the privacy policy substring, on the same
        // SpannableString, so both links live in one text.
        SpanUtils.setClickableSpan(
            spanText,
            ContextCompat.getColor(this, R.color.agreement_guide_text_color),
            "隐私政策",
            true
        ) {
            val url: String = if (TextUtils.isEmpty("http://h5.appsite.example/h5/Privacy/privacy.html")) {
                "file:///android_asset/privacy.html"
            } else {
                "http://h5.appsite.example/h5/Privacy/privacy.html"
            }
            WebViewActivity.start(this@AgreementGuideAlert, url, "隐私政策")
        }
        policyTextView.text = spanText
        // LinkMovementMethod is needed for the clickable spans to receive taps. The transparent
        // highlight hides the tint that would otherwise flash on the tapped span.
        policyTextView.movementMethod = LinkMovementMethod.getInstance()
        policyTextView.highlightColor = Color.TRANSPARENT

        viewBinding.closeButton.setOnClickListener(View.OnClickListener { this.onCloseClick(it) })
        viewBinding.agreeButton.setOnClickListener(View.OnClickListener { this.onAgreeClick(it) })
        viewBinding.disagreeButton.setOnClickListener(
            View.OnClickListener {
                this.onDisagreeClick(
                    it
                )
            })
    }

    /**
     * All view setup happens in onCreate, so this override does nothing.
     */
    override fun initView() {}
}
