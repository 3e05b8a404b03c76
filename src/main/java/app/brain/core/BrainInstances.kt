package app.brain.core

import cm.lib.core.`in`.ICMObj

object BrainInstances {
    inline fun <reified M : ICMObj> createBrainInstance(): M {
        // Throws ClassCastException if the created object is not an M.
        return BrainFactory.getFactory().createInstance(M::class.java) as M
    }
}
