/*
 * Fetches the list of menu channels and the menus inside one channel, parses each JSON reply into
 * a BaseBean, and passes the results to the registered CookBookMenuListener instances. refresh
 * chains the two calls: getCookBookMenu loads the channels, and when isStart is set its callback
 * hands the first channel to setMenuFilter for page 1. An empty body or a parse exception becomes
 * a null bean, which then goes through the same success and failure checks as a parsed reply.
 */
package cm.cookbook.core.cookbook

import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import cm.cookbook.bean.CookBookMenu
import cm.cookbook.bean.CookBookMenuBean
import cm.cookbook.bean.CookBookMenuDetail
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMHttpResult
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken
import lib.module.cookbook.ApiHost
import app.cookbook.core.listener.CookBookMenuListener

class CookBookMenuMgr : CMObserver<CookBookMenuListener>(), ICookBookMenuMgr {
    override fun setMenuFilter(menu_channel: String, page: Int) {
        // LinkedHashMap keeps the request parameters in the order they are inserted.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = page
        // Page size is fixed at 20, and page is passed through as given. refresh asks
        // for page 1.
        params["page_size"] = 20
        params["menu_channel"] = menu_channel
        HttpClient.request(ApiHost.buildUrl("/api/v1/reading_news_elder/menus/menu_list"), params, { result: ICMHttpResult ->
            val bean: BaseBean<CookBookMenuDetail?>? = try {
                // An empty body and any exception from reading or parsing both leave bean null, so
                // neither one escapes the callback.
                val body = HttpResponseUtils.readBody(result)
                if (body.isNotEmpty()) {
                    // The anonymous TypeToken subclass keeps the full generic type, which lets
                    // Gson build the CookBookMenuDetail nested inside BaseBean.
                    val type = object : TypeToken<BaseBean<CookBookMenuDetail?>?>() {}.type
                    Gson().fromJson<BaseBean<CookBookMenuDetail?>?>(body, type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(bean) {
                // If data is null, the let block is skipped and this block notifies no listener.
                bean?.data?.let { mData ->
                    notifyListener { listener: CookBookMenuListener? -> listener!!.onMenuDetailLoaded(mData) }
                }
            }
            // onFailed is sent when the response does not count as a success.
            if (HttpResponseUtils.isFailed(bean)) {
                notifyListener { listener: CookBookMenuListener? -> listener!!.onFailed() }
            }
        })
    }

    /**
     * onResult is only called when isStart is true and the channel list arrives with data.
     */
    override fun getCookBookMenu(isStart: Boolean,onResult:(CookBookMenuBean)->Unit) {
        val params: Map<String, Any> = LinkedHashMap()
        HttpClient.request(ApiHost.buildUrl("/api/v1/reading_news_elder/menus/channel_list"), params, { http: ICMHttpResult ->
            val bean: BaseBean<CookBookMenu?>? = try {
                val body = HttpResponseUtils.readBody(http)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<CookBookMenu?>?>() {}.type
                    Gson().fromJson<BaseBean<CookBookMenu?>?>(body, type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(bean) {
                bean?.data?.let { mData ->
                    notifyListener { listener: CookBookMenuListener? -> listener!!.onMenuLoaded(mData) }
                    // list[0] needs at least one channel. With an empty list this line throws and
                    // onResult is not reached.
                    if(isStart) onResult.invoke(mData.list[0])
                }
            }
            // This check runs after the success block in every case, so both checks look at the
            // same bean.
            if (HttpResponseUtils.isFailed(bean)) {
                notifyListener { listener: CookBookMenuListener? -> listener!!.onFailed() }
            }
        })
    }

    override fun refresh() {
        // onMenuLoaded is sent before the page-1 menu request for the first channel goes out.
        getCookBookMenu(true,{ setMenuFilter(it.menu_channel,1) })
    }
}
