/*
 * Reads app state: a one-time flag kept in SharedPreferences, and the system animator scale.
 */
package app.common.core

import android.content.Context
import android.provider.Settings
import app.FactoryHolder

object AppStateUtils {

    /**
     * The wallpaper guide is offered once: on the first start that reaches it.
     */
    fun canShowWallpaperGuide(context: Context): Boolean {
        val prefs = context.getSharedPreferences("app_state", Context.MODE_PRIVATE)
        if (prefs.getBoolean("wallpaper_guide_shown", false)) return false
        // The flag is written before returning true. A second call therefore returns false even if
        // the guide was never shown.
        prefs.edit().putBoolean("wallpaper_guide_shown", true).apply()
        return true
    }

    fun isSystemAnimEnabled(): Boolean {
        val resolver = FactoryHolder.getApplication().contentResolver
        // A scale of 0 means animations are off. The 1f default applies when the setting is
        // absent.
        return Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
    }
}
