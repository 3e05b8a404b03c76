/*
 * Gson type token for the generic health channel-menu response.
 */
package cm.cookbook.core.cookbook

import cm.cookbook.bean.CookBookYangSheng
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

internal class MenuTypeToken : TypeToken<BaseBean<CookBookYangSheng>>()
