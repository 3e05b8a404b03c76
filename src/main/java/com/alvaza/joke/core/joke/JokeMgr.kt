/*
 * Loads jokes page by page from the server, keeps per-joke votes and collections in a JokeStore,
 * and reports results to BaseJokeListener observers. refresh() sets the page to 1 and loadMore()
 * advances it before requestJokes sends page and pagesize 10. The parsed list is merged with
 * stored good and bad counts and collect flags, then goes to onRefreshData for page 1 or
 * onLoadMoreData otherwise. pageIndex is state shared by these calls and the response callback.
 */
package com.alvaza.joke.core.joke

import cm.lib.core.im.CMObserver
import com.alvaza.joke.bean.JokeBean
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import app.brain.core.ApiConfig
import lib.base.module.core.FactoryProvider
import app.module.joke.core.api.JokePresenter
import app.module.joke.core.api.BaseJokeListener
import lib.base.module.core.joke.JokeStore
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

class JokeMgr : CMObserver<BaseJokeListener>(), JokePresenter {

    private val jokeStore = FactoryProvider.getFactory().createInstance(JokeStore::class.java)
    private var pageIndex = 1

    private fun requestJokes() {
        val map = LinkedHashMap<String, Any>()
        map["page"] = pageIndex
        map["pagesize"] = 10
        HttpClient.request(ApiConfig.buildUrl("/api/v1/reading_news_elder/video_editor/gold_coin/joke"), map, { result ->
            (try {
                val json = HttpResponseUtils.readBody(result)
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<List<JokeBean>>>(
                        json, JokeListType().getType()
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }).let { data ->
                HttpResponseUtils.handleResult(data) {
                    data?.data?.let { jokeList ->
                        for (bean in jokeList) {
                            bean.goodNum = jokeStore.getGoodNum(bean.id)
                            bean.badNum = jokeStore.getBadNum(bean.id)
                            bean.collect = jokeStore.isCollect(bean.id)
                        }
                        // pageIndex is read when the response arrives, so a refresh or loadMore
                        // issued before it returns decides which callback the list goes to.
                        if (pageIndex == 1) {
                            notifyListener { it.onRefreshData(jokeList) }
                        } else {
                            notifyListener { it.onLoadMoreData(jokeList) }
                        }
                    }
                }
                // Example: after loadMore moves the page from 2 to 3 and the request fails, the
                // index goes back to 2 and listeners get onRequestFinished.
                if (HttpResponseUtils.isFailed(data)) {
                    // The failed page is asked for again by the next load.
                    pageIndex--
                    notifyListener { it.onRequestFinished() }
                }
            }
        })
    }

    // Moves the vote to good or bad, adjusting both counters
    override fun evaluate(id: Int, good: Boolean) {
        // Example: with good 4 and bad 7 and only the bad flag set, evaluate(id, true) stores good
        // 5 with flag true and bad 6 with flag false.
        if (good) {
            if (!jokeStore.isGood(id)) {
                // Counts come back as strings, so toInt throws if the stored value is not a
                // decimal integer.
                val num = jokeStore.getGoodNum(id)
                val newNum = num.toInt() + 1
                jokeStore.setGood(id, newNum, true)
            }
            if (jokeStore.isBad(id)) {
                val num = jokeStore.getBadNum(id)
                val newNum = num.toInt() - 1
                jokeStore.setBad(id, newNum, false)
            }
        } else {
            if (!jokeStore.isBad(id)) {
                val num = jokeStore.getBadNum(id)
                val newNum = num.toInt() + 1
                jokeStore.setBad(id, newNum, true)
            }
            if (jokeStore.isGood(id)) {
                val num = jokeStore.getGoodNum(id)
                val newNum = num.toInt() - 1
                jokeStore.setGood(id, newNum, false)
            }
        }
    }

    override fun isCollect(id: Int): Boolean {
        return jokeStore.isCollect(id)
    }

    override fun switchCollect(id: Int) {
        jokeStore.setCollect(id, !jokeStore.isCollect(id))
    }

    override fun getGoodNum(id: Int): String {
        return jokeStore.getGoodNum(id)
    }

    override fun loadMore() {
        pageIndex++
        requestJokes()
    }

    override fun refresh() {
        pageIndex = 1
        requestJokes()
    }

    override fun getBadNum(id: Int): String {
        return jokeStore.getBadNum(id)
    }

    override fun isBad(id: Int): Boolean {
        return jokeStore.isBad(id)
    }

    override fun isGood(id: Int): Boolean {
        return jokeStore.isGood(id)
    }

}
