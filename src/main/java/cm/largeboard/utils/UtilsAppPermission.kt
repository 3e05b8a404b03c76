/*
 * Handles runtime permission requests. requestPermissions() first finds which of the asked
 * permissions are not yet held. If none is missing, it calls back at once with success. Otherwise
 * it adds a PermissionFragment with no view to the activity, and that fragment launches the system
 * request for the missing ones only. The fragment passes the system's result map back through its
 * callback, which requestPermissions() turns into a success flag, a granted list and a denied
 * list. requestPermission() is the short form that only reacts to failure.
 */
package cm.largeboard.utils

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.showToast
import cm.lib.utils.UtilsLog

/**
 * Asks for runtime permissions and reports which were granted and which denied.
 */
object UtilsAppPermission {

    /**
     * Asks, and shows deniedTip when any is denied.
     */
    fun requestPermission(activity: AppCompatActivity, scene: String, deniedTip: String, permissions: List<String>) {
        requestPermissions(activity, scene, deniedTip, permissions) { granted, _, _ ->
            if (!granted) deniedTip.showToast()
        }
    }

    fun requestPermissions(
        activity: AppCompatActivity,
        scene: String,
        deniedTip: String = "",
        permissions: List<String>,
        callback: (Boolean, List<String>, List<String>) -> Unit
    ) {
        UtilsLog.log("permission", scene, null)
        // Only permissions not yet held go to the system, so when every one is already granted no
        // dialog appears.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true, permissions, emptyList())
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = missing.toTypedArray()
        // The granted list is every asked permission minus the denied ones, so permissions held
        // beforehand count as granted. For example, asking for A and B with A already held and B
        // refused gives (false, [A], [B]).
        fragment.callback = { result ->
            val denied = result.filterValues { !it }.keys.toList()
            callback(denied.isEmpty(), permissions - denied, denied)
        }
        // The tag includes the scene. commitAllowingStateLoss lets the fragment be added even
        // after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission_$scene").commitAllowingStateLoss()
    }

    /**
     * Holds the system's permission request and removes itself when it is answered.
     */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: (Map<String, Boolean>) -> Unit = {}

        /**
         * The launcher is registered while the fragment is being constructed, because the
         * activity-result API requires registration before the fragment is created.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            callback(it)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With nothing to ask, the fragment removes itself straight away and never calls back.
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                launcher.launch(permissions)
            }
        }
    }
}
