/*
 * Tracks the player's physical strength, which gates entering a challenge, and reports changes to
 * PhysicalPowerListener observers. physicalStrength is the only state: getPower, hasPower and
 * canEnterChallenge read it, and only the success blocks of fetchPower and requestStrength write
 * it. Both request paths parse the body with Gson, treat an empty or unparsable body as null, and
 * hand the bean to HttpResponseUtils.handleResult. Inside the success block they store the server
 * value before notifying listeners, so a listener that calls canEnterChallenge sees the new
 * number.
 */
package com.alvaza.answer.core.ranking

import android.util.Log
import cm.lib.core.im.CMObserver
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import app.core.base.ApiUrls
import app.answer.ranking.PhysicalPowerListener
import app.answer.ranking.PhysicalPowerManager
import lib.common.net.http.HttpResponseUtils
import lib.common.net.http.HttpClient

class PhysicalPowerMgr : CMObserver<PhysicalPowerListener>(), PhysicalPowerManager {

    /**
     * Cached server value. It is 0 until the first successful response and is overwritten, not
     * adjusted, on each later success.
     */
    private var physicalStrength = 0
    override fun getPower(): Int
        = physicalStrength

    /**
     * 查询体力, 不消耗
     */
    override fun refreshPhysical(){
        requestStrength(0)
    }

    /**
     * 是否有体力(20点)
     */
    override fun hasPower(): Boolean {
        // Reads only the cached value, so call refreshPhysical or fetchPower first to get a
        // current answer.
        return physicalStrength >= PhysicalPowerManager.MAX_POWER
    }

    /**
     * 是否能进来答题 (5点)
     */
    override fun canEnterChallenge(): Boolean {
        return physicalStrength >= PhysicalPowerManager.POWER_STEP
    }

    /**
     * 获取体力
     */
    override fun fetchPower() {

        // Unlike requestStrength, this reads physicalStrength from PhysicalBean and also reports
        // onPhysicalUpdated.
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/proverb/physical_strength"),
            emptyMap()) {
                val physicalPowerBean: BaseBean<PhysicalBean>? = try {
                    val body = HttpResponseUtils.readBody(it)
                    if (body.isEmpty()) {
                        null
                    } else {
                        Gson().fromJson<BaseBean<PhysicalBean>>(body, PhysicalBeanTypeToken().type)
                    }
                } catch (e: Exception) {
                    null
                }
                // Logs the parsed bean, which prints null when the body was empty or unparsable.
                Log.d("requestData", "getPhysicalPower: $physicalPowerBean")
                HttpResponseUtils.handleResult(physicalPowerBean, "") {
                    // The field is set before notifying so that canEnterChallenge() below reflects
                    // the new value. The !! throws if data or physicalStrength is null.
                    physicalStrength = physicalPowerBean?.data?.physicalStrength!!
                    notifyListener {
                        // onStrengthConsumed is sent on this path too, although nothing is
                        // consumed. Its argument says whether the new value is at least
                        // POWER_STEP.
                        it.onStrengthConsumed(canEnterChallenge())
                        it.onPhysicalUpdated(physicalPowerBean?.data!!)
                    }
                }
            }

    }

    /**
     * 消耗体力
     */
    override fun consumePower() {
        requestStrength(1)
    }

    /**
     * isSub is sent as is_sub, and null is treated as 0, which is a query only. refreshPhysical
     * passes 0 and consumePower passes 1.
     */
    override fun requestStrength(isSub: Int?) {

        // is_sub: 1 消耗体力, 0 只查询
        val params = mutableMapOf<String, Any>(
            "is_sub" to (isSub ?: 0)
        )
        // Uses a different endpoint from fetchPower and reads cur_strength from StrengthBean. With
        // 1, the server is asked to deduct, and the remaining value comes back.
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/choice_question/strength"), params) {
            val strengthBean: BaseBean<StrengthBean>? = try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isEmpty()) {
                    null
                } else {
                    Gson().fromJson<BaseBean<StrengthBean>>(body, StrengthTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            HttpResponseUtils.handleResult(strengthBean, "") {
                // Overwrites the cache with the server's current strength before listeners run.
                // The !! throws if data or cur_strength is null.
                physicalStrength = strengthBean?.data?.cur_strength!!
                notifyListener {
                    it.onStrengthConsumed(canEnterChallenge())
                    // Listeners get the whole StrengthBean here, while fetchPower sends a
                    // PhysicalBean through onPhysicalUpdated instead.
                    it.onStrengthUpdated(strengthBean?.data!!)
                }
            }
        }

    }
}
