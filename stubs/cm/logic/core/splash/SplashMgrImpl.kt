// Stand-in for the maker's SDK (cm.logic): the splash manager; no intent is the SDK's own in this build.
package cm.logic.core.splash

import android.content.Intent

class SplashMgrImpl : ISplashMgr {
    /** Switches the SDK's return-to-app splash, which this build does not have. */
    override fun setEnable(enable: Boolean) {
    }

    override fun dealIntent(intent: Intent?): Boolean = false
}
