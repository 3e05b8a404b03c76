package cm.cookbook.core.cookbook

import cm.cookbook.bean.CookBookYangSheng
import com.model.base.bean.BaseBean
import l.k.b.c.a

/**
 * Its type is passed to Gson.fromJson to parse menu responses as BaseBean<CookBookYangSheng>.
 */
internal class MenuTypeToken : a<BaseBean<CookBookYangSheng>>()
