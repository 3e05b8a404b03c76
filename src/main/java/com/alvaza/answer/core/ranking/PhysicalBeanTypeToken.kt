/*
 * Gson type capture for BaseBean<PhysicalBean>, used by fetchPower's response parsing.
 */
package com.alvaza.answer.core.ranking

import com.alvaza.answer.bean.PhysicalBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

class PhysicalBeanTypeToken
    : TypeToken<BaseBean<PhysicalBean>>()
