/*
 * Tests the app start: the splash's policy dialog and its document links, the agreement guide
 * after a refusal, the first-start wallpaper guide, a scene intent reaching the open main screen,
 * back-to-exit and the login token. splash grants the phone-state permission and sets up
 * SplashActivity; next advances the main looper three seconds and reads the last activity the
 * splash started. Agreement is read from the cm_splash preferences under policy_agreed. Results
 * between activities are handed back with receiveResult, since Robolectric records started
 * activities without running them.
 */
package cm.largeboard

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.tab.TabManager
import app.shared.databinding.AgreementGuideBinding
import cm.largeboard.main.MainActivity
import cm.largeboard.main.alert.AgreementGuideAlert
import cm.largeboard.main.money.MoneyFragment
import cm.largeboard.main.setting.WebViewActivity
import cm.largeboard.middle.TabType
import cm.wallpaper.CMWallpaperFactory
import cm.wallpaper.core.IWallpaperMgr
import cm.wallpaper.core.IWallpaperMgrListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun splash(intent: Intent? = null): SplashActivity {
        // Granted before setup, so the splash finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        return open(SplashActivity::class.java, intent).get()
    }

    /**
     * The most recently shown dialog; right after splash this is expected to be the policy dialog.
     */
    private fun policyDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The page the splash went on to, once its steps ran. */
    private fun next(splash: SplashActivity): String? {
        // Three seconds of looper time covers the splash's delayed steps; returns null if it
        // started no page.
        tick(3000)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    /**
     * Reads the same preferences file and key the splash writes; false when never written.
     */
    private fun agreed() = app.getSharedPreferences("cm_splash", Context.MODE_PRIVATE).getBoolean("policy_agreed", false)

    @Test
    fun agreeingThePolicyReachesTheMainScreen() {
        // The Robolectric application must be the app's own class, so its startup code ran.
        assertTrue(app is HApplication)
        val splash = splash()
        policyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, next(splash))
        assertTrue(agreed())
    }

    @Test
    fun thePolicyDialogsDocumentNamesOpenTheirPages() {
        splash()
        val message = policyDialog().findViewById<TextView>(android.R.id.message)!!
        val text = message.text as Spanned
        for ((name, url) in listOf(R.string.user_agreement to R.string.url_user_agreement,
                R.string.privacy_policy to R.string.url_privacy_policy)) {
            // indexOf finds the name in its brackets and +1 skips the opening bracket, so start is
            // the name's first character; if the name is missing, indexOf gives -1 and start 0.
            val start = text.indexOf("《" + app.getString(name) + "》") + 1
            // single() fails unless exactly one clickable span covers that one character.
            text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(message)
            val page = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            // Each name must open WebViewActivity with its own url extra.
            assertEquals(app.getString(url), page.getStringExtra("url"))
        }
    }

    /** Refuses in the policy dialog, then taps a button of the agreement guide that opens; where the splash goes. */
    private fun refuseThenTap(button: (AgreementGuideBinding) -> View): String? {
        val splash = splash()
        policyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets the refusal's follow-up run before the started activity is read.
        tick(100)
        val asked = shadowOf(splash).nextStartedActivityForResult
        assertEquals(AgreementGuideAlert::class.java.name, asked.intent.component!!.className)
        // Opened from the recorded intent so its result can be handed back by hand.
        val guide = open(AgreementGuideAlert::class.java, asked.intent).get()
        button(guide.viewBinding).performClick()
        // Whichever button is tapped, it must close the guide.
        assertTrue(guide.isFinishing)
        shadowOf(splash).receiveResult(asked.intent, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        return next(splash)
    }

    @Test
    fun agreeingInTheGuideAfterARefusalKeepsTheAgreement() {
        assertEquals(MainActivity::class.java.name, refuseThenTap { it.agreeButton })
        assertTrue(agreed())
        // A second start after agreement must show no further dialog, so the count of shown
        // dialogs stays the same.
        val dialogs = ShadowDialog.getShownDialogs().size
        assertEquals(MainActivity::class.java.name, next(splash()))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun refusingInTheGuideGoesOnWithoutTheAgreement() {
        assertEquals(MainActivity::class.java.name, refuseThenTap { it.disagreeButton })
        assertFalse(agreed())
    }

    @Test
    fun theFirstStartShowsTheWallpaperGuideAndTheNextDoesNot() {
        var guides = 0
        val wallpaper = CMWallpaperFactory.getInstance().createInstance(IWallpaperMgr::class.java)
        val listener = object : IWallpaperMgrListener {
            override fun onJump(context: Context) {
                // guides counts the wallpaper manager's onJump calls: 1 after the first start,
                // still 1 after the second.
                guides++
            }

            override fun onSuccess() {}
        }
        wallpaper.addListener(listener)
        val first = splash()
        policyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, next(first))
        assertEquals(1, guides)
        assertEquals(MainActivity::class.java.name, next(splash()))
        assertEquals(1, guides)
        // Removed because the manager outlives the test.
        wallpaper.removeListener(listener)
    }

    @Test
    fun aPullBaiduAlertBringsTheOpenMainScreenToTheFirstTab() {
        val main = open(MainActivity::class.java)
        tapTab<MoneyFragment>(main.get(), TabType.money)
        // The main screen is moved off the first tab so the reset below shows.
        assertEquals(TabManager.tabIndexOf(TabType.money), main.get().viewBinding.viewPager.currentItem)
        // With the policy marked agreed, the splash skips the dialog and goes straight on.
        app.getSharedPreferences("cm_splash", Context.MODE_PRIVATE).edit().putBoolean("policy_agreed", true).commit()
        val splash = splash(Intent(app, SplashActivity::class.java).putExtra("intent_extra_scene", "pull_baidu"))
        tick(3000)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Delivers the splash's intent to the already open main screen, which must then set the
        // pager back to item 0.
        main.newIntent(intent)
        assertEquals(0, main.get().viewBinding.viewPager.currentItem)
    }

    @Test
    fun backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        val main = open(MainActivity::class.java).get()
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        // The looper clock does not move between the two presses, so the second falls within the
        // two seconds.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theLoginStoresAndSendsTheTokenTheServerIssued() {
        // waits until the app has stored the server's last token and sends it
        val token = loggedInToken()
        assertEquals(TestServer.server.lastToken(), token)
    }
}
