/*
 * Each method reads a URL string resource and a title string resource from the given context and
 * passes both, URL first, to WebViewActivity.start.
 */
package app.core

import android.content.Context
import cm.largeboard.R
import cm.largeboard.main.setting.WebViewActivity

/**
 * Opens the user agreement and the privacy policy pages.
 */
object PolicyNavigator {

    fun openUserAgreement(context: Context) {
        WebViewActivity.start(context, context.getString(R.string.url_user_agreement), context.getString(R.string.user_agreement))
    }

    fun openPrivacyPolicy(context: Context) {
        WebViewActivity.start(context, context.getString(R.string.url_privacy_policy), context.getString(R.string.privacy_policy))
    }
}
