package com.alvaza.learning.core.learning

import com.alvaza.learning.bean.LearningData
import com.model.base.bean.BaseBean
import l.k.b.c.a

/**
 * Its type is what Gson uses to parse learning list responses.
 */
class LearningTypeToken : a<BaseBean<LearningData>>() {

}
