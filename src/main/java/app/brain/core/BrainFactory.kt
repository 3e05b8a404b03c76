/*
 * Registry that lists BrainPowerMgr as the implementation of BrainMgr for CMFactory's
 * createInstance. Its single shared instance also carries the Application.
 */
package app.brain.core

import android.app.Application
import app.brain.callback.BrainMgr
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import com.alvaza.brain.core.brain.BrainPowerMgr
import java.util.Arrays
import java.util.HashMap

class BrainFactory : CMFactory() {
    lateinit var application: Application

    init {
        // The map must exist before registerImplementations puts into it, so it is assigned first
        // in init.
        mCMFactoryInterfaceMap = HashMap()
        registerImplementations(
            BrainMgr::class.java,
            BrainPowerMgr::class.java
        )
    }

    // 为接口登记实现类，实例槽位初始为空
    private fun <T : ICMObj> registerImplementations(clazz: Class<T>, vararg implementations: Class<out T>) {
        // Each implementation class gets a null instance slot at the same index, and
        // CMFactoryImplementMap holds both arrays.
        val length = implementations.size
        val classes = Arrays.copyOf(implementations, length)
        val instances = arrayOfNulls<ICMObj>(length)
        mCMFactoryInterfaceMap.put(clazz, CMFactory.CMFactoryImplementMap(classes, instances))
    }

    companion object {
        val sInstance = BrainFactory()

        @JvmStatic
        fun getSharedInstance(): BrainFactory = sInstance
        fun getFactory(): BrainFactory = sInstance
        /**
         * Throws if AppInitializer.init has not set application yet, because the field is
         * lateinit.
         */
        fun getAppContext(): Application = getFactory().application
    }
}
