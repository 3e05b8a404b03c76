package app.common

import android.text.SpannableString
import app.FactoryHolder
import cm.largeboard.R

/**
 * The texts of the splash's policy and permission dialogs.
 */
object PolicyTextHelper {

    fun getPolicyText(permissions: List<String>): SpannableString {
        return SpannableString(FactoryHolder.getApplication().getString(R.string.policy_dialog_text))
    }

    fun getPermissionText(permissions: List<String>): SpannableString {
        val app = FactoryHolder.getApplication()
        val names = permissions.joinToString("\n") { permissionName(it) }
        return SpannableString(app.getString(R.string.permission_dialog_text, names))
    }

    private fun permissionName(permission: String): String {
        val app = FactoryHolder.getApplication()
        return when (permission) {
            android.Manifest.permission.READ_PHONE_STATE -> app.getString(R.string.permission_phone_state)
            android.Manifest.permission.ACCESS_FINE_LOCATION -> app.getString(R.string.permission_location)
            else -> permission
        }
    }
}
