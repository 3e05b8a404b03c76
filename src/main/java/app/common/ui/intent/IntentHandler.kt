package app.common.ui.intent

import android.content.Intent

/**
 * Acts on what an intent to the main screen asks for: the "function_shortcut" extra names a
 * page to open over the tabs.
 */
object IntentHandler {

    const val SHORTCUT_VIDEO = 1
    const val SHORTCUT_SEARCH = 2
    const val SHORTCUT_WEATHER = 3

    interface Listener {
        fun onVideo()
        fun onSearch()
        fun onWeather()
    }

    fun handle(intent: Intent?, listener: Listener) {
        when (intent?.getIntExtra("function_shortcut", -1)) {
            SHORTCUT_VIDEO -> listener.onVideo()
            SHORTCUT_SEARCH -> listener.onSearch()
            SHORTCUT_WEATHER -> listener.onWeather()
        }
    }
}
