package com.alvaza.brain.core.brain

import com.alvaza.brain.bean.BrainQuestionList
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

/**
 * Captures BaseBean<BrainQuestionList> at runtime so Gson can parse question data replies.
 */
class BrainQuestionTypeToken : TypeToken<BaseBean<BrainQuestionList>>() { }
