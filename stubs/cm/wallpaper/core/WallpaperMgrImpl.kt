// Stand-in for the maker's wallpaper SDK (cm.wallpaper): the wallpaper manager; this build has no live wallpaper, so its setter page is left at once.
package cm.wallpaper.core

import android.app.Activity
import android.app.WallpaperManager
import androidx.annotation.DrawableRes
import cm.lib.CMLibFactory
import cm.lib.core.im.CMObserver

class WallpaperMgrImpl : CMObserver<IWallpaperMgrListener>(), IWallpaperMgr {
    @DrawableRes
    private var previewRes = 0

    override fun isLiveWallpaperRunning(): Boolean {
        val app = CMLibFactory.getApplication()
        return WallpaperManager.getInstance(app).wallpaperInfo?.packageName == app.packageName
    }

    override fun setPreviewRes(@DrawableRes resId: Int) {
        previewRes = resId
    }

    override fun startSetWallPage(activity: Activity) {
        mHandler.post { notifyListener { it.onJump(activity) } }
    }
}
