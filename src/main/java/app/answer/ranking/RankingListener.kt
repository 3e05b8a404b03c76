/*
 * Ranking callbacks, each empty by default. Integral rankings can arrive two ways:
 * onIntegralRankingsLoaded with a MutableList, or onIntegralRankingList with a read-only List,
 * which is the one RankingModel sends.
 */
package app.answer.ranking

import com.alvaza.answer.bean.IntegralRankingBean
import com.alvaza.answer.bean.PopularityRankingBean

interface RankingListener {
    fun onIntegralRankingsLoaded(integralRanking: MutableList<IntegralRankingBean>) {}
    fun onRankingError(error: String?) {}

    /**
     * 当前rank更新了
     */
    fun onCurrentRankingUpdated(info: IntegralRankingBean) {}

    /**
     * 获取人气排行榜失败
     */
    fun onPopularityError(error: String?) {}

    /**
     * 获取积分排行列表失败
     */
    fun onIntegralError(message: String?) {}

    fun onPopularityRankingsLoaded(popularityRanking: MutableList<PopularityRankingBean>) {}
    fun onIntegralRankingList(integralRanking: List<IntegralRankingBean>) {}
}
