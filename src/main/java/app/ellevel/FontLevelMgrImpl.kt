/*
 * Applies a font level by saving it to FontLevelStore and then notifying registered
 * FontLevelListener observers through the inherited CMObserver.
 */
package app.ellevel

import cm.lib.core.im.CMObserver
import com.model.base.utils.FontLevel
import app.common.font.FontLevelStore

class FontLevelMgrImpl : FontLevelMgr, CMObserver<FontLevelListener>() {
    override fun setFontLevel(level: FontLevel) {
        FontLevelStore.save(level)
        notifyListener(FontLevelListener::onFontLevelChanged)
    }
}
