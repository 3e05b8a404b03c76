/*
 * Inline reified helpers that ask the process-wide learning factory for an object of a given
 * interface, optionally naming the implementation class as well.
 */
package app.learning.core

import cm.lib.core.`in`.ICMObj

internal inline fun <reified M : ICMObj, reified N : M> createWithImpl(): M {
    return with(LearningFactory.getInstance()) {
        createInstance(M::class.java, N::class.java)
    }
}

internal inline fun <reified M : ICMObj> createLearningInstance(): M {
    return with(LearningFactory.getFactory()) {
        createInstance(M::class.java)
    }
}
