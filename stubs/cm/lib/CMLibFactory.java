// Stand-in for the maker's SDK (cm.lib): factory of the timer, thread pool and HTTP client; holds the Application.
package cm.lib;

import android.app.Application;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.im.CMHttp;
import cm.lib.core.im.CMThreadPool;
import cm.lib.core.im.CMTimer;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMTimer;

public class CMLibFactory extends CMFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    private CMLibFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(ICMThreadPool.class, new CMFactoryImplementMap(new Class<?>[]{CMThreadPool.class}, new ICMObj[1]));
        mCMFactoryInterfaceMap.put(ICMHttp.class, new CMFactoryImplementMap(new Class<?>[]{CMHttp.class}, new ICMObj[1]));
    }

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    /** Called once by the Application before anything reads getApplication(). */
    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /** Timers are not shared: each call gives a new one. */
    @Override
    public <T extends ICMObj> T createInstance(Class<T> iface) {
        if (iface == ICMTimer.class) {
            return iface.cast(new CMTimer());
        }
        return super.createInstance(iface);
    }
}
