/*
 * Gson type capture for BaseBean<StrengthBean>, used to parse strength query responses.
 */
package com.alvaza.answer.core.ranking

import com.alvaza.answer.bean.StrengthBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

class StrengthTypeToken : TypeToken<BaseBean<StrengthBean>>()
