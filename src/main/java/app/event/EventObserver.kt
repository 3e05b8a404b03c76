/*
 * Implements EventMgr on top of CMObserver. notifyChanged hands the listeners that notifyListener
 * supplies to invokeChanged, which calls onChanged on each one.
 */
package app.event

import cm.lib.core.im.CMObserver

class EventObserver : EventMgr, CMObserver<ChangeListener>() {
    private fun invokeChanged(listener: ChangeListener) {
        listener.onChanged()
    }

    override fun notifyChanged() {
        notifyListener { listener ->
            invokeChanged(listener)
        }
    }
}
