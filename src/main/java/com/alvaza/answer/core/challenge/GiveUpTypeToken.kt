package com.alvaza.answer.core.challenge

import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

/**
 * Gson type capture for BaseBean<Any>, used to parse give-up responses.
 */
class GiveUpTypeToken : TypeToken<BaseBean<Any>>()
