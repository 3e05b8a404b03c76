package cm.largeboard.core.setting

import com.model.base.bean.BaseBean
import lib.json.reflect.type.TypeHolder

internal class LogoutResponseType : TypeHolder<BaseBean<Any>>()
