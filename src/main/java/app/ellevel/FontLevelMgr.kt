/*
 * Manager contract that sets the font level and registers FontLevelListener observers.
 */
package app.ellevel

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.model.base.utils.FontLevel

interface FontLevelMgr : ICMMgr, ICMObserver<FontLevelListener> {
    fun setFontLevel(level: FontLevel)
}
