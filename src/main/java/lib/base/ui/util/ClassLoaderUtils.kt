package lib.base.ui.util

import android.content.Context

object ClassLoaderUtils {
    /**
     * A new instance of the class named simpleName in the package of cls, loaded by the app's class loader.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> loadPackageClassInstance(context: Context, cls: Class<T>, simpleName: String): T {
        val name = cls.`package`!!.name + "." + simpleName
        return Class.forName(name, true, context.classLoader).getDeclaredConstructor().newInstance() as T
    }
}
