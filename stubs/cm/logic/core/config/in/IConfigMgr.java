// Stand-in for the maker's SDK (cm.logic): the SDK's remote configuration.
package cm.logic.core.config.in;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface IConfigMgr extends ICMMgr, ICMObserver<IConfigMgrListener> {
    boolean isConfigLoaded();

    /** Answers through IConfigMgrListener.onRequestConfigAsyncComplete after the call returns. */
    void requestConfigAsync(boolean force);
}
