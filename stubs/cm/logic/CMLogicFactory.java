// Stand-in for the maker's SDK (cm.logic): factory of the config and splash managers.
package cm.logic;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.logic.core.config.im.ConfigMgrImpl;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.splash.SplashMgrImpl;

public class CMLogicFactory extends CMFactory {
    private static final CMLogicFactory sInstance = new CMLogicFactory();

    private CMLogicFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(IConfigMgr.class, new CMFactoryImplementMap(new Class<?>[]{ConfigMgrImpl.class}, new ICMObj[1]));
        mCMFactoryInterfaceMap.put(ISplashMgr.class, new CMFactoryImplementMap(new Class<?>[]{SplashMgrImpl.class}, new ICMObj[1]));
    }

    public static CMLogicFactory getInstance() {
        return sInstance;
    }
}
