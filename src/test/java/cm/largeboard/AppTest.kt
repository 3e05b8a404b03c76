package cm.largeboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.common.tab.TabManager
import cm.largeboard.main.MainActivity
import cm.largeboard.middle.TabType
import com.tencent.mmkv.MMKV
import lib.common.net.http.HttpResponseUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What the tests share: the stand-in server, started before the first Application; the activities a test opened,
 * destroyed after it so their listeners leave the app's long-lived managers; the main screen opened on a tab.
 */
abstract class AppTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** The activity started and resumed; destroyed after the test. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }

    /** The activity that [from] started last, opened. */
    fun open(from: Activity): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The main screen, once logged in, with the tab of [type] tapped as a user taps it; the tab's fragment. */
    inline fun <reified F : Fragment> openTab(type: TabType): F {
        loggedInToken()
        // as the splash asked for it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        return tapTab(open(MainActivity::class.java).get(), type)
    }

    @After
    fun closeOpened() {
        opened.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        opened.clear()
    }
}

/** Taps the tab of [type] on the main screen as a user does; the tab's fragment. */
inline fun <reified F : Fragment> tapTab(main: MainActivity, type: TabType): F {
    val index = TabManager.tabIndexOf(type)
    main.viewBinding.tabLayout.getChildAt(index).performClick()
    tick(100)
    return (main.viewBinding.viewPager.adapter as MainActivity.MainPagerAdapter).fragments[index] as F
}

/** Runs the main looper ms milliseconds ahead. */
fun tick(ms: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Runs the main looper (its clock step ms at a time) until the condition holds; HTTP answers come from a worker. */
fun waitUntil(what: String = "condition", seconds: Int = 10, step: Long = 20, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
        tick(step)
        Thread.sleep(5)
    }
}

/** The token of the server's last login, once the app stored it and sends it (an earlier start's may come late). */
fun loggedInToken(): String {
    val stored = { MMKV.defaultMMKV().getString("access_token_key", "").orEmpty() }
    waitUntil("login", seconds = 20) {
        stored() == TestServer.server.lastToken() && HttpResponseUtils.accessToken == stored()
    }
    return stored()
}
