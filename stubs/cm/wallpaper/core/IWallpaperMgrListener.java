// Stand-in for the maker's wallpaper SDK (cm.wallpaper): listener of IWallpaperMgr.
package cm.wallpaper.core;

import android.content.Context;

public interface IWallpaperMgrListener {
    /** The setter page is left; the app goes on from context. */
    void onJump(Context context);

    /** The wallpaper was set. */
    void onSuccess();
}
