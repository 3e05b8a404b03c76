/*
 * Runs the app from its splash screen under Robolectric with native graphics. It accepts the first
 * dialog and follows the started intent to the next activity. It then prints every visible text
 * and writes a PNG of that activity's window. main starts TestServer before JUnitCore runs this
 * class, so run() expects the server to be up already. The process prints each failure's trace and
 * exits with 0 on success and 1 otherwise.
 */
package cm.largeboard.run

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import cm.largeboard.SplashActivity
import cm.largeboard.TestServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * README's run command: starts the stand-in server and the app from its splash screen, agrees to the policy, reaches
 * the main screen, prints the texts it shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() {
        // Grants the phone-state and fine-location permissions before the splash is built, so
        // checks for them succeed.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Advances the main looper by three seconds so work the splash posted with a delay can run
        // and start the next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val intent = shadowOf(splash).nextStartedActivity
        // The target class is read from the intent rather than fixed, so whichever screen the
        // splash started is built with that same intent.
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
            .setup().get()
        // 100 rounds of idling, each followed by a 30 ms sleep, give work on other threads about
        // three seconds of real time to post results to the main thread.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(30)
        }
        val root = main.window.decorView
        println("Screen: " + main.javaClass.name)
        printTexts(root)
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already
        // have a size after setup().
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }

    /**
     * Walks the tree depth first. A view that is not shown is skipped together with its whole
     * subtree. Non-blank TextView text is printed, indented by two spaces.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            TestServer.start()
            val result = JUnitCore.runClasses(AppRun::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
