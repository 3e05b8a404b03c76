/*
 * Loads recommended recipes in batches of 20 and keeps the id of every item received, so that each
 * later request can send those ids as used_id. The first load and loadMore both go through
 * getCookBookRecommend. isLoadMore only decides whether listeners get onRecommendLoaded or
 * onRecommendAppended. Ids are only appended to mUseIDs here, so a call without loadMore still
 * sends all earlier ids.
 */
package cm.cookbook.core.cookbook

import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import cm.cookbook.bean.CookBookRecommendBean
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMHttpResult
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import com.google.gson.reflect.TypeToken
import lib.module.cookbook.ApiHost
import lib.module.cookbook.core.CookBookRecommendListener
import lib.module.cookbook.core.ICookBookRecommendMgr

class CookBookRecommendMgr : CMObserver<CookBookRecommendListener>(), ICookBookRecommendMgr {
    /**
     * Every id is followed by a comma. For example, ids 5 and then 9 produce "5,9,", including the
     * trailing comma.
     */
    val mUseIDs = StringBuffer()
    override fun loadMore() {
        getCookBookRecommend(true)
    }

    override fun getCookBookRecommend(isLoadMore: Boolean) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        if (mUseIDs.isEmpty()) {
            // Before any item has arrived, the parameter is sent as the literal text "null" rather
            // than being left out.
            params["used_id"] = "null"
        } else {
            params["used_id"] = mUseIDs.toString()
        }
        params["page_size"] = 20
        HttpClient.request(
            ApiHost.buildUrl("/api/v1/reading_news_elder/menus/recommend"),
            params
        ) { result: ICMHttpResult ->
            val bean: BaseBean<CookBookRecommendBean?>? = try {
                val body: String = HttpResponseUtils.readBody(result)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<CookBookRecommendBean?>?>() {}.type
                    Gson().fromJson<BaseBean<CookBookRecommendBean?>?>(body, type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(bean) {
                bean?.data?.let { mData ->
                    for (recommend in mData.list) {
                        // Ids are recorded before listeners are notified, so the next request
                        // already excludes this batch.
                        mUseIDs.append(recommend.id).append(",")
                    }
                    // false means a fresh load and true means a page to add, but the same id list
                    // is used either way.
                    if (!isLoadMore) {
                        notifyListener { listener: CookBookRecommendListener? ->
                            listener!!.onRecommendLoaded(
                                mData
                            )
                        }
                    } else {
                        notifyListener { listener: CookBookRecommendListener? ->
                            listener!!.onRecommendAppended(
                                mData
                            )
                        }
                    }
                }
            }
            // onLoadFailed is sent when the response does not count as a success.
            if (HttpResponseUtils.isFailed(bean)) {
                notifyListener { listener: CookBookRecommendListener? -> listener!!.onLoadFailed() }
            }
        }
    }
}
