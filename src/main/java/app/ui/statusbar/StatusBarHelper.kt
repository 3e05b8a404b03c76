package app.ui.statusbar

import android.content.res.Resources

object StatusBarHelper {
    /**
     * 获取状态栏高度
     * 通过系统资源标识获取，取不到时返回 0
     */
    fun getStatusBarHeight(): Int {
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        // A missing dimen yields id 0 and height 0.
        return if (resourceId > 0) {
            Resources.getSystem().getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
