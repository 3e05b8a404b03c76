/*
 * Captures the generic type BaseBean<AnswerResultBean> so Gson can parse answer-submission
 * responses.
 */
package com.alvaza.answer.core.challenge

import com.alvaza.answer.bean.AnswerResultBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

class AnswerResultTypeToken : TypeToken<BaseBean<AnswerResultBean>>()
