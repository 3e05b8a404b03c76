package lib.json.reflect.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Holds the type argument a subclass gives it (`class X : TypeHolder<BaseBean<Y>>()`), for Gson.
 */
abstract class TypeHolder<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
