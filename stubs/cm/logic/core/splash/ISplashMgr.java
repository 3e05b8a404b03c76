// Stand-in for the maker's SDK (cm.logic): the splash manager.
package cm.logic.core.splash;

import android.content.Intent;

import cm.lib.core.in.ICMMgr;

public interface ISplashMgr extends ICMMgr {
    void setEnable(boolean enable);

    /** True when the SDK itself handled the intent (the caller then just finishes). */
    boolean dealIntent(Intent intent);
}
