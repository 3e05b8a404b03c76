// Stand-in for the maker's wallpaper SDK (cm.wallpaper): the wallpaper manager; this build has no live wallpaper, so its setter page is left at once.
package cm.wallpaper.core

import android.app.Activity
import androidx.annotation.DrawableRes
import cm.lib.core.im.CMObserver

class WallpaperMgrImpl : CMObserver<IWallpaperMgrListener>(), IWallpaperMgr {
    @DrawableRes
    private var previewRes = 0

    /** This build's setter page sets no live wallpaper, so none of ours is ever running. */
    override fun isLiveWallpaperRunning(): Boolean = false

    override fun setPreviewRes(@DrawableRes resId: Int) {
        previewRes = resId
    }

    override fun startSetWallPage(activity: Activity) {
        mHandler.post { notifyListener { it.onJump(activity) } }
    }
}
