/*
 * Reads the status bar height in pixels from the system dimen resource and returns 0 when the
 * resource id is not found.
 */
package app.util.statusbar

import android.content.res.Resources

/**
 * 状态栏工具类
 */
object StatusBarUtil {

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) Resources.getSystem().getDimensionPixelSize(id) else 0
    }
}
