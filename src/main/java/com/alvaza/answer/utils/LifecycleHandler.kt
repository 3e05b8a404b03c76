/*
 * A Handler tied to a lifecycle: it observes the owner from construction and clears its queue when
 * the owner is destroyed.
 */
package com.alvaza.answer.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleHandler @JvmOverloads constructor(
    lifecycleOwner : LifecycleOwner,
    looper : Looper = Looper.getMainLooper(),
    callback : Handler.Callback? = null
) : Handler(looper , callback), DefaultLifecycleObserver {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A null token removes every pending callback and message.
        removeCallbacksAndMessages(null)
    }
}
