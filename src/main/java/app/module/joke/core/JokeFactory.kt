/*
 * Registers the joke module's interface-to-implementation pairs in the map that CMFactory reads.
 * The companion exposes the single factory instance and its application.
 */
package app.module.joke.core

import android.app.Application
import app.module.joke.core.api.JokePresenter
import cm.lib.core.`in`.ICMObj
import cm.lib.core.im.CMFactory
import com.alvaza.joke.core.joke.JokeMgr
import lib.base.module.core.joke.JokeStore

/**
 * The joke module's factory: one JokeMgr behind JokePresenter and one JokeStore, for the whole process.
 */
class JokeFactory : CMFactory() {

    companion object {
        val instance = JokeFactory()

        fun getApplication(): Application = instance.application
    }

    /**
     * Because this is lateinit, getApplication throws until something assigns it.
     */
    lateinit var application: Application

    init {
        // The map must exist before the register calls below, which write into it.
        mCMFactoryInterfaceMap = HashMap()
        register(JokePresenter::class.java, JokeMgr::class.java)
        register(JokeStore::class.java, JokeStore::class.java)
    }

    private fun <T : ICMObj> register(cls: Class<T>, impl: Class<out T>) {
        // The array of nulls has one slot for each implementation class in the array paired with
        // it.
        mCMFactoryInterfaceMap[cls] = CMFactoryImplementMap(arrayOf(impl), arrayOfNulls(1))
    }
}
