/*
 * Exercises the settings flows: the about page and its two web pages, the toasts for a successful
 * and a failed logout, feedback validation and submission, and the font-size dialog opened from
 * the brain tab. Each test either opens its activity directly or follows the activity a click
 * started. It then asserts on views, toasts, dialogs or a SettingListener callback. The logout
 * test relies on TestServer.failNext affecting only the next /logout request, so only the second
 * click fails.
 */
package cm.largeboard.main.setting

import android.widget.RadioButton
import android.widget.TextView
import app.FactoryHolder
import app.toggle.SettingListener
import app.toggle.SettingManager
import cm.largeboard.AppTest
import cm.largeboard.R
import cm.largeboard.TestServer
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.largeboard.middle.TabType
import cm.largeboard.waitUntil
import com.alvaza.brain.ui.BrainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    @Test
    fun aTabsGearOpensTheSettingsWhoseAboutShowsTheVersionAndBothPages() {
        val tab = openTab<BrainFragment>(TabType.brain)
        tab.viewBinding.ivSetting.performClick()
        // open is given the host activity after the gear click, and the cast requires the
        // resulting screen to be SettingActivity.
        val settings = open(tab.requireActivity()).get() as SettingActivity
        settings.viewBinding.itemAbout.performClick()
        val about = open(settings).get() as AboutActivity
        assertEquals("1.0.5", about.viewBinding.tvVersion.text.toString())
        // Each row is paired with the string resource that its WebViewActivity intent must carry
        // in the "url" extra. nextStartedActivity removes the intent it returns, so each pass sees
        // only its own row's launch.
        for ((row, url) in listOf(about.viewBinding.tvUserAgreement to R.string.url_user_agreement,
                about.viewBinding.tvPrivacyPolicy to R.string.url_privacy_policy)) {
            row.performClick()
            val page = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(about.getString(url), page.getStringExtra("url"))
        }
    }

    @Test
    fun logoutToastsSuccessAndAFailedLogoutTheNetworkError() {
        val activity = open(SettingMoneyActivity::class.java).get()
        activity.viewBinding.btnLogout.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已退出登录" }
        // failNext is set after the first logout has succeeded, so only the second click takes the
        // error path and shows the network-error toast.
        TestServer.server.failNext("/logout")
        activity.viewBinding.btnLogout.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络错误" }
    }

    @Test
    fun feedbackNeedsBothFieldsThenReachesTheServer() {
        val activity = open(SuggestActivity::class.java).get()
        val binding = activity.viewBinding
        // The contact field is checked first, then the description. The activity must stay open
        // while either field is empty.
        binding.btnSubmit.performClick()
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast())
        binding.edtConnect.setText("13800000000")
        binding.btnSubmit.performClick()
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        var accepted: Boolean? = null
        // The listener is added before the valid submit, so the server's result is observed.
        // accepted stays null until the callback runs.
        FactoryHolder.sInstance.createInstance(SettingManager::class.java).addListener(object : SettingListener {
            override fun onFeedbackResult(visible: Boolean) {
                accepted = visible
            }
        })
        binding.edtDescribe.setText("字太小")
        binding.btnSubmit.performClick()
        // The activity is already finishing right after the click, before the server's answer
        // arrives.
        assertTrue(activity.isFinishing)
        waitUntil { accepted != null }
        assertEquals(true, accepted)
    }

    @Test
    fun theLargestFontLevelChosenFromATabScalesItsTextAndIsKept() {
        val tab = openTab<BrainFragment>(TabType.brain)
        val power = tab.viewBinding.currentPhysicalPower
        val normal = tab.resources.getDimension(R.dimen.text_size_rank_power)
        // The 0.5f tolerance allows for rounding of text sizes in pixels.
        assertEquals(normal, power.textSize, 0.5f)

        tab.viewBinding.tvFontSize.performClick()
        val view = (ShadowDialog.getLatestDialog() as SetFontSizeDialog).viewBinding.setFontSizeView
        view.findViewById<RadioButton>(R.id.rb_font_big).performClick()
        view.findViewById<TextView>(R.id.tv_font_confirm).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The largest level scales the text by 1.4; for example, a 20 px base becomes 28 px.
        assertEquals(normal * 1.4f, power.textSize, 0.5f)

        // the dialog opens again on the kept level; cancel changes nothing
        tab.viewBinding.tvFontSize.performClick()
        val again = ShadowDialog.getLatestDialog() as SetFontSizeDialog
        val view2 = again.viewBinding.setFontSizeView
        // The reopened dialog has the saved level checked. Choosing small and then cancelling must
        // leave the size at 1.4 times the base.
        assertTrue(view2.findViewById<RadioButton>(R.id.rb_font_big).isChecked)
        view2.findViewById<RadioButton>(R.id.rb_font_small).performClick()
        view2.findViewById<TextView>(R.id.tv_font_cancel).performClick()
        assertFalse(again.isShowing)
        assertEquals(normal * 1.4f, power.textSize, 0.5f)
    }
}
