/*
 * Holds one process-wide learning factory that extends the library factory and keeps a map from
 * each interface class to its implementation entry. On construction it registers LearningMgrImpl
 * for LearningMgr, so the creation helpers can resolve that manager by interface. The application
 * field must be set before getApplication is read.
 */
package app.learning.core

import android.app.Application
import app.learning.core.api.LearningMgr
import cm.lib.core.`in`.ICMObj
import cm.lib.core.im.CMFactory
import com.alvaza.learning.core.learning.LearningMgrImpl
import java.util.Arrays

/**
 * There is one process-wide instance, held in sInstance.
 */
class LearningFactory : CMFactory() {

    companion object {

        val sInstance = LearningFactory()


        @JvmStatic
        fun getInstance(): LearningFactory {
            return getFactory()
        }

        fun getFactory(): LearningFactory {
            return sInstance
        }

        fun getApplication(): Application {
            return getFactory().application
        }

    }

    /**
     * Unset until LearningInitializer.init runs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    init {
        mCMFactoryInterfaceMap = HashMap()
        registerImplement(LearningMgr::class.java, LearningMgrImpl::class.java)
    }

    /**
     * Stores a copy of the implementation classes with a same-sized array of nulls under the
     * interface key; registering an interface again replaces its entry.
     */
    private fun <T : ICMObj> registerImplement(cls: Class<T>, vararg clsArray: Class<out T>) {
        val clsArrayCopy = clsArray.copyOf()
        val implArray: Array<ICMObj?> = arrayOfNulls(clsArrayCopy.size)
        Arrays.fill(implArray, null)
        mCMFactoryInterfaceMap[cls] = CMFactoryImplementMap(clsArrayCopy, implArray)
    }

}
