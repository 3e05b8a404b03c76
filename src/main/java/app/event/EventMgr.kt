/*
 * Registers ChangeListener observers through ICMObserver and broadcasts changes via notifyChanged.
 */
package app.event

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface EventMgr : ICMMgr, ICMObserver<ChangeListener> {
    fun notifyChanged()
}
