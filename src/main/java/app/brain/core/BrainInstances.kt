/*
 * Shortcut that asks the shared BrainFactory for an instance of the reified type.
 */
package app.brain.core

import cm.lib.core.`in`.ICMObj

object BrainInstances {
    inline fun <reified M : ICMObj> createBrainInstance(): M {
        return BrainFactory.getFactory().createInstance(M::class.java)
    }
}
