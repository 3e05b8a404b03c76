// Stand-in for the maker's SDK (cm.lib): event bus from event name to callbacks, delivered on the main thread.
package cm.lib.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Bus {
    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = HashMap<String, MutableList<(Any?) -> Unit>>()

    fun registerEventType(type: String, callback: (Any?) -> Unit) {
        synchronized(callbacks) { callbacks.getOrPut(type) { mutableListOf() }.add(callback) }
    }

    /** The callback is removed when owner reaches ON_DESTROY. */
    fun registerEventType(owner: LifecycleOwner, type: String, callback: (Any?) -> Unit) {
        registerEventType(type, callback)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    synchronized(callbacks) { callbacks[type]?.remove(callback) }
                }
            }
        })
    }

    /** Delivers at once when called on the main thread, else posts to it. */
    fun postEvent(type: String, value: Any? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(type, value) else handler.post { deliver(type, value) }
    }

    private fun deliver(type: String, value: Any?) {
        val targets = synchronized(callbacks) { callbacks[type]?.toList() } ?: return
        targets.forEach { it(value) }
    }
}
