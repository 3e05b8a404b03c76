// Stand-in for the maker's SDK (cm.lib): base dialog of the app's alerts.
package cm.lib.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog

open class CMDialog(activity: AppCompatActivity) : AppCompatDialog(activity) {
    init {
        // The alerts' layouts draw their own background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** confirmPara: cancelable (back closes it); setPara: canceled on a touch outside. */
    open fun show(confirmPara: Boolean, setPara: Boolean) {
        setCancelable(confirmPara)
        setCanceledOnTouchOutside(setPara)
        show()
    }
}
