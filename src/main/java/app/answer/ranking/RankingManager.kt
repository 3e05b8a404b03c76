/*
 * Ranking operations observed through RankingListener and implemented by RankingModel.
 */
package app.answer.ranking

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.answer.bean.AwardBean
import com.alvaza.answer.bean.IntegralRankingBean

/**
 * 排行榜接口
 */
interface RankingManager : ICMMgr, ICMObserver<RankingListener> {
    /**
     * The default of 100 matches the last award tier, 第51-100名, in RankingModel.
     */
    fun getPopularityRanking(size: Int = 100)
    fun refreshRanking()
    fun setUserScore(score: Int)
    fun setCurrentRanking(info: IntegralRankingBean)
    fun getAwards(): MutableList<AwardBean>
}
