/*
 * Fetches a list of health channels and per-channel data over HTTP, parses each JSON body with
 * Gson into a BaseBean wrapper, and passes results to registered CookBookYangShengListener
 * observers. refresh chains the two requests: the menu request runs first, and its callback starts
 * the data request for the first channel. An empty or unparsable body becomes null, and a response
 * that HttpResponseUtils.isFailed reports as failed triggers onRequestFailed.
 */
package cm.cookbook.core.cookbook

import cm.cookbook.bean.CookBookYangSheng
import cm.cookbook.bean.CookBookYangShengDetail
import lib.module.cookbook.ApiHost
import app.cookbook.core.listener.CookBookYangShengListener
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

class CookBookYangShengMgr : CMObserver<CookBookYangShengListener>(), ICookBookYangShengMgr {

    override fun refresh() {
        // Passing isStart = true makes the menu callback hand the first channel to selectChannel.
        getYangShengMenu(true) {
            selectChannel(it)
        }
    }

    override fun selectChannel(health_channel: String) {
        val map = mutableMapOf<String, Any>()
        // Asks for 20 items per page; no page index is sent.
        map["page_size"] = 20
        map["health_channel"] = health_channel
        HttpClient.request(ApiHost.buildUrl("/api/v1/reading_news_elder/health/data"), map) {
            // An empty body, or any exception while reading or parsing, yields null, so the
            // handlers below get null instead of a thrown error.
            val obj = try {
                val response = HttpResponseUtils.readBody(it)
                if (response.isEmpty()) {
                    null
                } else {
                    // The TypeToken keeps the generic argument, so Gson builds
                    // BaseBean<CookBookYangShengDetail> rather than an untyped map.
                    Gson().fromJson<BaseBean<CookBookYangShengDetail>>(response, DetailTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(obj, block = {
                obj?.data?.let { data ->
                    notifyListener {
                        it.onYangShengDetail(data)
                    }
                }
            })
            // This is checked apart from handleResult, so a failed response still reaches
            // listeners through onRequestFailed.
            if (HttpResponseUtils.isFailed(obj)) {
                notifyListener {
                    it.onRequestFailed()
                }
            }
        }
    }

    override fun getYangShengMenu(isStart: Boolean, block: (String) -> Unit) {
        val map = mutableMapOf<String, Any>()
        HttpClient.request(ApiHost.buildUrl("/api/v1/reading_news_elder/health/channel_list"), map) {
            val obj = try {
                val response = HttpResponseUtils.readBody(it)
                if (response.isEmpty()) {
                    null
                } else {
                    Gson().fromJson<BaseBean<CookBookYangSheng>>(response, MenuTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(obj, block = {
                obj?.data?.let { data ->
                    notifyListener {
                        it.onYangShengMenu(data)
                    }
                    // Listeners already hold the full menu by now; only on a start request does
                    // the first entry's health_channel go on to block.
                    if (isStart) {
                        block(data.list[0].health_channel)
                    }
                }
            })
            if (HttpResponseUtils.isFailed(obj)) {
                notifyListener {
                    it.onRequestFailed()
                }
            }
        }
    }
}
