package app.toast

import android.widget.Toast

object ToastHelper {
    /**
     * Shows the toast; a failure to show it never reaches the caller.
     */
    fun safeShow(toast: Toast) {
        try {
            toast.show()
        } catch (e: Exception) {
        }
    }
}
