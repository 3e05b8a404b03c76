/*
 * Gson type token that carries the generic health-detail response type.
 */
package cm.cookbook.core.cookbook

import cm.cookbook.bean.CookBookYangShengDetail
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

internal class DetailTypeToken : TypeToken<BaseBean<CookBookYangShengDetail>>()
