package cm.largeboard.main.setting

import android.widget.RadioButton
import android.widget.TextView
import app.FactoryHolder
import app.common.font.FontLevelStore
import app.toggle.ToggleListener
import app.toggle.ToggleMgr
import cm.largeboard.R
import cm.largeboard.TestServer
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun gearPathOpensSettingActivity() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.navigationActivity("/app/SettingActivity")
        assertEquals(SettingActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutToastsSuccessAndAFailedLogoutTheNetworkError() {
        val activity = Robolectric.buildActivity(SettingMoneyActivity::class.java).setup().get()
        activity.viewBinding.btnLogout.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已退出登录" }
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        TestServer.server.failNext("/logout")
        activity.viewBinding.btnLogout.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "网络错误" }
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackNeedsBothFieldsThenReachesTheServer() {
        val activity = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        val binding = activity.viewBinding
        binding.btnSubmit.performClick()
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast())
        binding.edtConnect.setText("13800000000")
        binding.btnSubmit.performClick()
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        var accepted: Boolean? = null
        FactoryHolder.sInstance.createInstance(ToggleMgr::class.java).addListener(object : ToggleListener {
            override fun onVisibleChanged(visible: Boolean) {
                accepted = visible
            }
        })
        binding.edtDescribe.setText("字太小")
        binding.btnSubmit.performClick()
        assertTrue(activity.isFinishing)
        waitFor { accepted != null }
        assertEquals(true, accepted)
    }

    @Test
    fun largestFontLevelScalesTextAndIsKept() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        var changed = 0
        Bus.registerEventType(activity, "event_change_font_size") { changed++ }

        val dialog = SetFontSizeDialog(activity)
        dialog.show(confirmPara = true, setPara = true)
        val view = dialog.viewBinding.setFontSizeView
        view.findViewById<RadioButton>(R.id.rb_font_big).performClick()
        view.findViewById<TextView>(R.id.tv_font_confirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, changed)
        assertEquals("big", FontLevelStore.getElleVel())
        val text = TextView(activity)
        FontLevelStore.applyTextSize(text, R.dimen.text_size_font_option)
        assertEquals(activity.resources.getDimension(R.dimen.text_size_font_option) * 1.4f, text.textSize, 0.5f)

        // A new dialog starts from the kept level; cancel changes nothing.
        val again = SetFontSizeDialog(activity)
        again.show(confirmPara = true, setPara = true)
        val view2 = again.viewBinding.setFontSizeView
        assertTrue(view2.findViewById<RadioButton>(R.id.rb_font_big).isChecked)
        view2.findViewById<RadioButton>(R.id.rb_font_small).performClick()
        view2.findViewById<TextView>(R.id.tv_font_cancel).performClick()
        assertFalse(again.isShowing)
        assertEquals("big", FontLevelStore.getElleVel())
        assertEquals(1, changed)
    }
}
