/*
 * Gives Gson the full generic type for parsing BaseBean of LearningData responses.
 */
package com.alvaza.learning.core.learning

import com.alvaza.learning.bean.LearningData
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

class LearningTypeToken : TypeToken<BaseBean<LearningData>>() {

}
