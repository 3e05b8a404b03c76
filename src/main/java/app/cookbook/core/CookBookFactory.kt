/*
 * Registers the cookbook's manager interfaces, each with one implementation class, in a single
 * shared factory. Registration runs in the init block when sInstance is created. init(application)
 * stores the application, and it must be called before anything reads application.
 */
package app.cookbook.core

import android.app.Application
import app.event.EventMgr
import app.event.EventObserver
import cm.cookbook.core.cookbook.CookBookMenuMgr
import cm.cookbook.core.cookbook.CookBookRecommendMgr
import cm.cookbook.core.cookbook.CookBookYangShengMgr
import cm.cookbook.core.cookbook.ICookBookMenuMgr
import cm.cookbook.core.cookbook.ICookBookYangShengMgr
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import lib.module.cookbook.core.ICookBookRecommendMgr
import java.util.Arrays

/**
 * The cookbook's one factory: each manager is made once, so a listener added through one caller
 * hears the requests made through another.
 */
class CookBookFactory : CMFactory() {

    companion object {
        /**
         * JvmField exposes the instance as a plain static field, so Java code reads
         * CookBookFactory.sInstance without a getter.
         */
        @JvmField
        val sInstance = CookBookFactory()
    }

    /**
     * Reading this before init(application) throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    init {
        // The map is created before any registerImplement call, because each call writes into it.
        mCMFactoryInterfaceMap = HashMap()
        registerImplement(ICookBookMenuMgr::class.java, CookBookMenuMgr::class.java)
        registerImplement(ICookBookRecommendMgr::class.java, CookBookRecommendMgr::class.java)
        registerImplement(ICookBookYangShengMgr::class.java, CookBookYangShengMgr::class.java)
        registerImplement(EventMgr::class.java, EventObserver::class.java)
    }

    fun init(application: Application) {
        this.application = application
    }

    private fun <T : ICMObj> registerImplement(cls: Class<T>, vararg clsArray: Class<out T>) {
        // One slot per implementation class, all starting null, paired by index with clsArray.
        val implArray: Array<ICMObj?> = arrayOfNulls(clsArray.size)
        Arrays.fill(implArray, null)
        // copyOf gives the entry its own array, so later changes to the caller's vararg array do
        // not reach the map.
        mCMFactoryInterfaceMap[cls] = CMFactoryImplementMap(clsArray.copyOf(), implArray)
    }
}
