package com.alvaza.brain.core.brain

import com.alvaza.brain.bean.BrainPowerBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

/**
 * Captures BaseBean<BrainPowerBean> at runtime so Gson can parse strength replies.
 */
class BrainPowerTypeToken : TypeToken<BaseBean<BrainPowerBean>>() { }
