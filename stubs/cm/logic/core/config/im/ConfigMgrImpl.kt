// Stand-in for the maker's SDK (cm.logic): the configuration manager; this build has no remote configuration to fetch.
package cm.logic.core.config.im

import cm.lib.core.im.CMObserver
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.config.`in`.IConfigMgrListener

class ConfigMgrImpl : CMObserver<IConfigMgrListener>(), IConfigMgr {
    @Volatile
    private var loaded = false

    override fun isConfigLoaded(): Boolean = loaded

    override fun requestConfigAsync(force: Boolean) {
        mHandler.post {
            loaded = true
            notifyListener { it.onRequestConfigAsyncComplete(true) }
        }
    }
}
