// Stand-in for the maker's SDK (cm.logic): toast and screen helpers.
package cm.logic.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import cm.lib.CMLibFactory

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(CMLibFactory.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes msgId: Int) {
        Toast.makeText(CMLibFactory.getApplication(), msgId, Toast.LENGTH_SHORT).show()
    }
}

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
