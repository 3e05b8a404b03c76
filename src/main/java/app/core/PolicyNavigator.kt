package app.core

import android.app.Activity
import cm.largeboard.R
import cm.largeboard.main.setting.WebViewActivity

/**
 * Opens the user agreement and the privacy policy pages.
 */
object PolicyNavigator {

    fun openUserAgreement(activity: Activity) {
        WebViewActivity.start(activity, activity.getString(R.string.url_user_agreement), activity.getString(R.string.user_agreement))
    }

    fun openPrivacyPolicy(activity: Activity) {
        WebViewActivity.start(activity, activity.getString(R.string.url_privacy_policy), activity.getString(R.string.privacy_policy))
    }
}
