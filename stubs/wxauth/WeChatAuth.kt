// Stand-in for the WeChat login SDK's authorisation (the user confirms in WeChat, the app gets a one-time auth code).
package wxauth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.UUID

object WeChatAuth {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Answers a new one-time code on the main thread, after the call returns, as the SDK's callback would. */
    fun authorize(activity: Activity, onCode: (String) -> Unit) {
        val code = "wx" + UUID.randomUUID().toString().replace("-", "")
        mainHandler.post { onCode(code) }
    }
}
