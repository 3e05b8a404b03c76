/*
 * Gson type capture for BaseBean<TotalGameInfoBean>, used to parse the overall game info.
 */
package com.alvaza.answer.core.challenge

import com.alvaza.answer.bean.TotalGameInfoBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

class TotalGameInfoTypeToken : TypeToken<BaseBean<TotalGameInfoBean>>()
