package cm.largeboard.core.setting

import com.model.base.bean.BaseBean
import lib.json.reflect.type.TypeHolder

internal class SubmitSuggestResponseType : TypeHolder<BaseBean<Any>>()
