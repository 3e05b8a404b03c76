package com.alvaza.answer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cm.largeboard.TestServer
import java.time.Duration
import lib.common.net.http.HttpResponseUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the answer screens in tests: the main looper, the HTTP answers, the login's account.
 */
object AnswerTestKit {

    /** Runs the main looper ms milliseconds ahead. */
    fun tick(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Idles the main looper until cond holds (HTTP answers come from a worker), at most 15 s. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        assertTrue(what, cond())
    }

    /** The account of this run's login, its strength of area set to strength. */
    fun account(area: String, strength: Int): String {
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("mmkv_mmkv.default", Context.MODE_PRIVATE)
        waitFor("login") { prefs.getString("access_token_key", null) == HttpResponseUtils.accessToken }
        TestServer.server.setStrength(HttpResponseUtils.accessToken, area, strength)
        return HttpResponseUtils.accessToken
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** The activity started and resumed; closeAll() destroys it. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it); tick(100) }

    /** Destroys what the test opened, so its listeners leave the module's shared managers. */
    fun closeAll() {
        opened.forEach { it.destroy() }
        opened.clear()
    }

    /** The fragment shown in a plain activity, resumed. */
    fun host(fragment: Fragment): AppCompatActivity {
        val activity = open(AppCompatActivity::class.java).get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        tick(100)
        return activity
    }
}
