package lib.base.module.core

import cm.lib.core.im.CMFactory

/**
 * The factory the module's managers take their store from; set at start.
 */
object FactoryProvider {
    private lateinit var factory: CMFactory

    fun setFactory(factory: CMFactory) {
        this.factory = factory
    }

    fun getFactory(): CMFactory = factory
}
