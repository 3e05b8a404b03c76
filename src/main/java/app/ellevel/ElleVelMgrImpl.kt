package app.ellevel

import cm.lib.core.im.CMObserver
import com.model.base.utils.FontLevel
import app.common.font.FontLevelStore

class ElleVelMgrImpl : ElleVelMgr, CMObserver<FontLevelListener>() {
    override fun setElleVel(level: FontLevel) {
        // The level is saved before notifying, so listeners that read the store see the new level.
        FontLevelStore.save(level)
        notifyListener(FontLevelListener::onFontLevelChanged)
    }
}
