// Stands in for the content SDK's news feed: channel pages, search results and hot words read from the server's /api/v1/content paths.
package com.baidu.mobads.sdk.api

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.net.URLEncoder

/**
 * server is "host:port"; results reach the listener on the main thread.
 */
class NativeCPUManager(private val server: String, private val listener: CPUAdListener) {

    interface CPUAdListener {
        fun onAdLoaded(list: List<CPUData>)

        fun onAdError(msg: String, code: Int)
    }

    /** pageIndex counts from 1; a page past the end is empty. */
    fun loadAd(pageIndex: Int, channelId: Int) = load("news", "channel_id=$channelId&page=$pageIndex")

    /** Items whose title or summary holds every space-separated word. */
    fun searchAd(pageIndex: Int, words: String) =
        load("search", "words=${URLEncoder.encode(words, "UTF-8")}&page=$pageIndex")

    private fun load(path: String, query: String) = call(server, path, query) { data, code, msg ->
        if (data == null) listener.onAdError(msg, code)
        else listener.onAdLoaded(data.asJsonObject.getAsJsonArray("list").map { CPUData(it.asJsonObject) })
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        /** The hot words, most searched first; empty when the server can't be reached. */
        fun loadHotWords(server: String, callback: (List<String>) -> Unit) = call(server, "hot_words", "") { data, _, _ ->
            callback(data?.asJsonArray?.map { it.asJsonObject["word"].asString } ?: emptyList())
        }

        private fun call(server: String, path: String, query: String, callback: (JsonElement?, Int, String) -> Unit) {
            Thread {
                val answer = try {
                    JsonParser.parseString(URL("https://$server/api/v1/content/$path?$query").readText()).asJsonObject
                } catch (e: Exception) {
                    JsonObject().apply { addProperty("code", -1); addProperty("msg", "网络连接失败") }
                }
                val code = answer["code"].asInt
                main.post { callback(if (code == 1) answer["data"] else null, code, answer["msg"].asString) }
            }.start()
        }
    }
}
