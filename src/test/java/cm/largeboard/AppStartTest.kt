package cm.largeboard

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import cm.largeboard.main.MainActivity
import com.tencent.mmkv.MMKV
import lib.common.net.http.HttpResponseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private fun splashTo(button: Int): Class<*>? {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(button).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val started = shadowOf(splash).nextStartedActivity ?: return null
        return Class.forName(started.component!!.className)
    }

    @Test
    fun agreeingThePolicyReachesTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is HApplication)
        assertEquals(MainActivity::class.java, splashTo(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun refusingThePolicyAlsoReachesTheMainScreen() {
        assertEquals(MainActivity::class.java, splashTo(DialogInterface.BUTTON_NEGATIVE))
    }

    @Test
    fun backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theLoginStoresTheTokenTheServerIssued() {
        val store = MMKV.defaultMMKV()
        val deadline = System.currentTimeMillis() + 5000
        while (store.getString("access_token_key", null) != HttpResponseUtils.accessToken.takeIf { it.isNotEmpty() } &&
            System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(HttpResponseUtils.accessToken.isNotEmpty())
        assertEquals(HttpResponseUtils.accessToken, store.getString("access_token_key", null))
    }
}
