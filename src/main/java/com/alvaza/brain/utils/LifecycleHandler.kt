/*
 * Handler that observes the owner's lifecycle from construction onward and, on destroy, removes
 * all its pending callbacks and messages, so delayed work posted to it does not outlive the owner.
 */
package com.alvaza.brain.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleHandler @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner,
    looper: Looper = Looper.getMainLooper(),
    callback: Handler.Callback? = null
) : Handler(looper, callback), DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.removeCallbacksAndMessages(null)
    }
}
