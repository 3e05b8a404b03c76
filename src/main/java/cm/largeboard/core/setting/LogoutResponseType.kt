/*
 * Gson type token so logout responses parse as BaseBean<Any> despite generic erasure.
 */
package cm.largeboard.core.setting

import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

internal class LogoutResponseType : TypeToken<BaseBean<Any>>()
