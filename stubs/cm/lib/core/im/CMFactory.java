// Stand-in for the maker's SDK (cm.lib): factory that creates and caches one implementation per interface.
package cm.lib.core.im;

import java.util.Map;

import cm.lib.core.in.ICMObj;

public abstract class CMFactory {
    /** Interface -> its registered implementations; subclasses create and fill it. */
    protected Map<Class<?>, CMFactoryImplementMap> mCMFactoryInterfaceMap;

    public static class CMFactoryImplementMap {
        final Class<?>[] classes;
        /** One slot per class, filled on first use. */
        final ICMObj[] instances;

        public CMFactoryImplementMap(Class<?>[] classes, ICMObj[] instances) {
            this.classes = classes;
            this.instances = instances;
        }
    }

    /** The first implementation registered for iface. */
    public <T extends ICMObj> T createInstance(Class<T> iface) {
        CMFactoryImplementMap map = mCMFactoryInterfaceMap.get(iface);
        if (map == null || map.classes.length == 0) {
            throw new IllegalArgumentException("no implementation registered for " + iface.getName());
        }
        return createInstance(iface, map.classes[0]);
    }

    /** The registered implementation impl of iface, created with its no-arg constructor on first use. */
    public synchronized <T extends ICMObj> T createInstance(Class<T> iface, Class<?> impl) {
        CMFactoryImplementMap map = mCMFactoryInterfaceMap.get(iface);
        for (int i = 0; map != null && i < map.classes.length; i++) {
            if (map.classes[i] == impl) {
                if (map.instances[i] == null) {
                    try {
                        java.lang.reflect.Constructor<?> constructor = impl.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        map.instances[i] = (ICMObj) constructor.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + impl.getName(), e);
                    }
                }
                return iface.cast(map.instances[i]);
            }
        }
        throw new IllegalArgumentException(impl.getName() + " is not registered for " + iface.getName());
    }
}
