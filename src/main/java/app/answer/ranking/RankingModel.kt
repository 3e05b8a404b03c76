/*
 * Holds the current user's ranking and a fixed award table, and pushes ranking changes to
 * RankingListener observers through notifyListener. setCurrentRanking and setUserScore both
 * notify. Call setCurrentRanking first: a score set while no ranking exists is dropped, and no
 * listener gets a callback.
 */
package app.answer.ranking

import cm.lib.core.im.CMObserver
import com.alvaza.answer.bean.AwardBean
import com.alvaza.answer.bean.IntegralRankingBean

class RankingModel : CMObserver<RankingListener>(), RankingManager {
    private var integralRankings = mutableListOf<IntegralRankingBean>()


    override fun getPopularityRanking(size: Int) {
    }


    override fun refreshRanking() {
    }

    private fun notifyIntegralRankings() {
        notifyListener {
            it.onIntegralRankingList(integralRankings)
        }
    }


    private var currentRanking: IntegralRankingBean? = null
    private val awards = mutableListOf<AwardBean>()


    /**
     * Nine tiers, ordered from first place down to the 51-100 range.
     */
    private fun initAwards() {
        awards.add(AwardBean("第1名", "500元"))
        awards.add(AwardBean("第2名", "300元"))
        awards.add(AwardBean("第3名", "160元"))
        awards.add(AwardBean("第4名", "90元"))
        awards.add(AwardBean("第5名", "50元"))
        awards.add(AwardBean("第6-10名", "30元"))
        awards.add(AwardBean("第11-20名", "20元"))
        awards.add(AwardBean("第21-50名", "10元"))
        awards.add(AwardBean("第51-100名", "5元"))
    }

    private fun notifyUserRanking() {
        notifyListener {
            // While currentRanking is null, no listener receives onCurrentRankingUpdated.
            currentRanking?.let { user ->
                it.onCurrentRankingUpdated(user)
            }
        }
    }

    override fun setUserScore(score: Int) {
        currentRanking?.user_score = score
        notifyUserRanking()
    }


    override fun setCurrentRanking(info: IntegralRankingBean) {
        currentRanking = info
        notifyUserRanking()
    }

    override fun getAwards(): MutableList<AwardBean> {
        // The table is filled lazily on the first call. The returned list is the model's own list,
        // so edits by a caller change later results.
        if (awards.isEmpty()) {
            initAwards()
        }
        return awards
    }
}
