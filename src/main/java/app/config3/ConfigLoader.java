/*
 * Loads remote configuration through the library's config manager and reports readiness to a
 * caller-supplied callback. getInstance creates the shared instance lazily on first call, with no
 * locking.
 */
package app.config3;

import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.config.in.IConfigMgrListener;

public class ConfigLoader {
    public static ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }

        return instance;
    }

    public void loadConfig(ConfigLoader.ConfigCallback callback) {
        IConfigMgr configMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr.class);
        // When the config is already loaded nothing is requested and the callback is never called.
        if (!configMgr.isConfigLoaded()) {
            IConfigMgrListener listener = new IConfigMgrListener() {
                public void onRequestConfigAsyncComplete(boolean success) {
                    // The listener removes itself after the first completion and calls back
                    // whether or not the request succeeded; a null callback is skipped.
                    configMgr.removeListener(this);
                    if (callback != null) {
                        callback.onConfigReady();
                    }

                }

                public void onLoadConfigAsyncComplete(boolean success) {
                }
            };
            configMgr.addListener(listener);
            configMgr.requestConfigAsync(true);
        }

    }

    public interface ConfigCallback {
        void onConfigReady();
    }
}
