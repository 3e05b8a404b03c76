/*
 * Gson type token for a BaseBean wrapping a list of JokeBean.
 */
package com.alvaza.joke.core.joke

import com.alvaza.joke.bean.JokeBean
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken

class JokeListType : TypeToken<BaseBean<List<JokeBean>>>()
