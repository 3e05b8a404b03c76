/*
 * Reads string and color resources through FactoryHolder.getApplication, so FactoryHolder must
 * already hold the Application. The policy text gets clickable spans that open the agreement
 * pages. The permission text lists one readable name per permission.
 */
package app.common

import android.text.SpannableString
import androidx.core.content.ContextCompat
import app.FactoryHolder
import app.core.PolicyNavigator
import app.core.SpanUtils
import cm.largeboard.R

/**
 * The texts of the splash's policy and permission dialogs.
 */
object PolicyTextHelper {

    fun getPolicyText(permissions: List<String>): SpannableString {
        val app = FactoryHolder.getApplication()
        val text = SpannableString(app.getString(R.string.policy_dialog_text))
        val color = ContextCompat.getColor(app, R.color.agreement_guide_text_color)
        // The click handlers pass the Application, not an activity, as the context for opening
        // each page.
        SpanUtils.setClickableSpan(text, color, app.getString(R.string.user_agreement), true) {
            PolicyNavigator.openUserAgreement(app)
        }
        SpanUtils.setClickableSpan(text, color, app.getString(R.string.privacy_policy), true) {
            PolicyNavigator.openPrivacyPolicy(app)
        }
        return text
    }

    fun getPermissionText(permissions: List<String>): SpannableString {
        val app = FactoryHolder.getApplication()
        // One name per line. For example, [READ_PHONE_STATE, ACCESS_FINE_LOCATION] gives the
        // phone-state name, a newline, then the location name, and this whole block fills the
        // dialog text's format argument.
        val names = permissions.joinToString("\n") { permissionName(it) }
        return SpannableString(app.getString(R.string.permission_dialog_text, names))
    }

    private fun permissionName(permission: String): String {
        val app = FactoryHolder.getApplication()
        // Any permission not listed here is shown as its raw permission string.
        return when (permission) {
            android.Manifest.permission.READ_PHONE_STATE -> app.getString(R.string.permission_phone_state)
            android.Manifest.permission.ACCESS_FINE_LOCATION -> app.getString(R.string.permission_location)
            else -> permission
        }
    }
}
