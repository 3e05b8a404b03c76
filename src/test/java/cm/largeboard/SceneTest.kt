/*
 * Checks which pages the splash opens for each scene extra once the policy was agreed before: the
 * main screen first, then an alert page with its extras, and only the main screen for an unknown
 * scene. It also checks that a lock-scene page ignores back while a plain scene page finishes, and
 * that the config loader calls back once. pagesFor drains the recorded started activities before
 * each start, so each result holds one start's pages only.
 */
package cm.largeboard

import android.Manifest
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.config3.ConfigLoader
import cm.largeboard.main.MainActivity
import com.alvaza.cmanimlib.main.anim.CourseAnimActivity
import com.alvaza.cmanimlib.main.security.SecurityScanActivity
import com.alvaza.scene.lib.activity.SCADActivity1
import com.alvaza.scene.lib.activity.SCBLOActivity1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SceneTest : AppTest() {

    /** The pages the splash opens for a scene, after the policy was agreed to before. */
    private fun pagesFor(scene: String): List<Intent> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Drains every activity recorded by earlier starts or loop iterations, so the list below
        // holds only this start's pages.
        while (shadowOf(app).nextStartedActivity != null) Unit
        app.getSharedPreferences("cm_splash", Context.MODE_PRIVATE).edit().putBoolean("policy_agreed", true).commit()
        val intent = Intent(app, SplashActivity::class.java).putExtra("intent_extra_scene", scene)
        open(SplashActivity::class.java, intent)
        tick(3000)
        // nextStartedActivity hands out the most recent first
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    @Test
    fun eachAlertSceneOpensItsPageAfterTheMainScreen() {
        // Maps each scene to the type extra its alert page must carry.
        val types = mapOf("page_cool" to 2, "pull_boost" to 1, "page_battery" to 3, "page_baidu" to 11, "pull_wifi" to 11,
            "page_network" to 11, "page_charge" to 3, "page_uninstall" to 0)
        for ((scene, type) in types) {
            val pages = pagesFor(scene)
            assertEquals(MainActivity::class.java.name, pages[0].component!!.className)
            assertEquals(CourseAnimActivity::class.java.name, pages[1].component!!.className)
            // The scene name is the assertion message, so a failure names the scene.
            assertEquals(scene, type, pages[1].getIntExtra("type", -1))
            assertEquals("alert", pages[1].getStringExtra("from"))
            // Only page_charge sets option to true; every other scene must leave it false or
            // absent.
            assertEquals(scene, scene == "page_charge", pages[1].getBooleanExtra("option", false))
            if (type == 0) {
                val size = pages[1].getStringExtra("size")!!
                // For type 0 the size must be whole megabytes from 3 to 52, e.g. 17MB; a
                // non-numeric prefix makes toInt throw.
                assertTrue(size, size.endsWith("MB") && size.removeSuffix("MB").toInt() in 3..52)
            }
        }
        // pull_install opens a security scan instead of the animation page, also marked as from
        // alert.
        val scan = pagesFor("pull_install")[1]
        assertEquals(SecurityScanActivity::class.java.name, scan.component!!.className)
        assertEquals("alert", scan.getStringExtra("from"))
    }

    @Test
    fun anUnknownSceneOpensOnlyTheMainScreen() {
        val pages = pagesFor("page_unknown")
        assertEquals(1, pages.size)
        assertEquals(MainActivity::class.java.name, pages[0].component!!.className)
    }

    @Test
    fun lockScenePagesStayOnBack() {
        val locked = open(SCBLOActivity1::class.java).get()
        locked.onBackPressed()
        // The lock-scene page ignores back and stays open, while the plain page finishes.
        assertFalse(locked.isFinishing)
        val plain = open(SCADActivity1::class.java).get()
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun configLoaderCallsBackOnceAfterTheFirstRequest() {
        var calls = 0
        ConfigLoader.getInstance().loadConfig { calls++ }
        ShadowLooper.idleMainLooper()
        ConfigLoader.getInstance().loadConfig { calls++ }
        ShadowLooper.idleMainLooper()
        // The main looper is idled after each call so posted callbacks run; the second loadConfig
        // must not call back again, leaving calls at 1.
        assertEquals(1, calls)
    }
}
