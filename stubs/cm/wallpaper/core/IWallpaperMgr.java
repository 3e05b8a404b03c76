// Stand-in for the maker's wallpaper SDK (cm.wallpaper): live-wallpaper setter.
package cm.wallpaper.core;

import android.app.Activity;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface IWallpaperMgr extends ICMMgr, ICMObserver<IWallpaperMgrListener> {
    /** True when this app's live wallpaper is the current wallpaper. */
    boolean isLiveWallpaperRunning();

    /** Picture the setter page previews. */
    void setPreviewRes(int resId);

    /** Opens the setter page; listeners hear onJump when the user leaves it. */
    void startSetWallPage(Activity activity);
}
