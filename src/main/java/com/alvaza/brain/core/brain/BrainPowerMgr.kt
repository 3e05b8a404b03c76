/*
 * Keeps a cached strength value for the player and loads question lists from the server, then
 * reports both to registered BrainCallback observers. fetchStrength and consumeStrength both go
 * through setStrength, passing 0 and 1 respectively as the is_sub request parameter. The reply's
 * cur_strength replaces the cached value before listeners hear whether a round is affordable and
 * receive the reply data. refresh is a separate request whose outcome reaches listeners as either
 * a new question list or a clear signal. Both requests turn an empty body, a read error or a parse
 * error into a null bean.
 */
package com.alvaza.brain.core.brain

import android.util.Log
import app.brain.callback.BrainCallback
import app.brain.callback.BrainMgr
import app.brain.core.ApiConfig
import cm.lib.core.im.CMObserver
import com.alvaza.brain.bean.BrainPowerBean
import com.alvaza.brain.bean.BrainQuestionList
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

class BrainPowerMgr : CMObserver<BrainCallback>(), BrainMgr {
    /**
     * Starts at 0 and changes only inside the success block of a strength reply, so getters report
     * 0 until then.
     */
    private var strength = 0

    override fun fetchStrength() {
        setStrength(0)
    }

    override fun consumeStrength() {
        setStrength(1)
    }
    /**
     * The request is asynchronous; the cached value and the callbacks update only when the
     * response arrives.
     */
    override fun setStrength(isSub: Int) {
        val params = mutableMapOf(
            "is_sub" to isSub
        )

        HttpClient.request(ApiConfig.buildUrl("/api/v1/reading_news_elder/subject/strength"), params) { response ->
            val bean = try {
                val json = HttpResponseUtils.readBody(response)
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<BrainPowerBean>>(json, BrainPowerTypeToken().type)
                } else null
            } catch (e: Exception) {
                null
            }
            Log.d("requestData", "getBrainPower: $bean")
            HttpResponseUtils.handleResult(bean, "") {
                // strength is assigned before notifyListener, so hasStrengthForRound() inside the callbacks
                // already uses the new value.
                strength = bean!!.data!!.cur_strength
                notifyListener {
                    it.onRoundStrengthChanged(hasStrengthForRound())
                    it.onBrainPowerUpdated(bean.data!!)
                }

            }
        }
    }

    /**
     * Returns the cached value without a network call, so it can lag behind the server.
     */
    override fun getStrength(): Int {
        return strength
    }

    /**
     * Because 20 is above the round threshold of 5, full strength always has enough for a round.
     * For example, 10 is enough for a round but not full.
     */
    override fun isStrengthFull(): Boolean {
        return strength >= BrainMgr.FULL_STRENGTH
    }

    /**
     * This is the value pushed to onRoundStrengthChanged after every strength update.
     */
    override fun hasStrengthForRound(): Boolean {
        return strength >= BrainMgr.ROUND_STRENGTH
    }

    override fun refresh() {
        HttpClient.request(ApiConfig.buildUrl("/api/v1/reading_news_elder/subject/data"), emptyMap()) { response ->
            val bean = try {
                val json = HttpResponseUtils.readBody(response)
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<BrainQuestionList>>(json, BrainQuestionTypeToken().type)
                } else null
            } catch (e: Exception) {
                null
            }

            // Each reply triggers exactly one callback, either onDataCleared or
            // onQuestionListUpdated, never both.
            if (HttpResponseUtils.isFailed(bean)) {
                notifyListener {
                    it.onDataCleared()
                }
            } else {
                notifyListener {
                    it.onQuestionListUpdated(bean!!.data!!)
                }
            }
        }
    }
}
