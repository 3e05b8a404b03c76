package com.alvaza.learning.core.learning

import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import app.learning.core.api.LearningListener
import app.learning.core.api.LearningMgr
import app.learning.core.LearningUrls
import cm.lib.core.im.CMObserver
import com.alvaza.learning.bean.LearningData
import com.google.gson.Gson
import com.model.base.bean.BaseBean

class LearningMgrImpl : CMObserver<LearningListener>(), LearningMgr {
    /**
     * The last page asked for; pages count from 1, so 0 means none yet. loadNextPage moves it
     * forward, and a failed request moves it back, so the next update asks for the same page again.
     */
    private var page = 0

    override fun requestPage(key: String) {
        //创建参数
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["pagesize"] = 10
        params["tag"] = key
        //发送请求
        HttpClient.request(
            LearningUrls.buildUrl("/api/v1/reading_news_elder/learning/list"),
            params
        ) { httpResult ->
            //结果处理
            var baseBean: BaseBean<LearningData>? = null
            // An empty or unparsable body leaves baseBean null instead of throwing inside the
            // callback.
            try {
                val json = HttpResponseUtils.readBody(httpResult)
                baseBean = if (json.isNotEmpty()) {
                    Gson().fromJson(json, LearningTypeToken().type)
                } else {
                    null
                }
            } catch (e: Exception) {
            }
            //数据处理
            HttpResponseUtils.handleResult(baseBean) {
                notifyListener {
                    it.onLearningLoaded(baseBean!!.data!!.list.toMutableList())
                }
            }
            //错误处理
            if (HttpResponseUtils.isFailed(baseBean)) {
                notifyListener {
                    it.error()
                }
                --page
            }
        }
    }

    override fun loadNextPage(key: String) {
        ++this.page
        requestPage(key)
    }
}
