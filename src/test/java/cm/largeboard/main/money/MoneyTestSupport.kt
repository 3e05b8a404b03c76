package cm.largeboard.main.money

import android.os.Looper
import com.tencent.mmkv.MMKV
import lib.common.net.http.HttpResponseUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock) until the condition holds; HTTP answers arrive from a worker thread. */
fun waitUntil(seconds: Int = 5, step: Long = 20, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        Thread.sleep(5)
    }
}

/** The app's login (started by HApplication) has stored this run's token: the stand-in server's account key. */
fun loggedInToken(): String {
    val stored = { MMKV.defaultMMKV().getString("access_token_key", "").orEmpty() }
    waitUntil(seconds = 20) { stored().isNotEmpty() && HttpResponseUtils.accessToken == stored() }
    return stored()
}
