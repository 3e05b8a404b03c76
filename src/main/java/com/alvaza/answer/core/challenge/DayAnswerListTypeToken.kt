package com.alvaza.answer.core.challenge

import com.alvaza.answer.bean.DayAnswerListBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

/**
 * Gson type capture for BaseBean<DayAnswerListBean>, used to parse the daily question list.
 */
class DayAnswerListTypeToken : TypeToken<BaseBean<DayAnswerListBean>>()
