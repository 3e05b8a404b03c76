/*
 * A second CMFactory, separate from FactoryHolder, that binds the answer module's manager
 * interfaces to their implementations. Its one instance is created when the companion is first
 * loaded, and AnswerInit.init hands it to UtilsJson.
 */
package app.answer

import app.answer.ad.AdNavigator
import app.answer.game.GameManager
import app.answer.ranking.PhysicalPowerManager
import app.answer.ranking.RankingManager
import app.answer.ranking.RankingModel
import cm.lib.core.`in`.ICMObj
import cm.lib.core.im.CMFactory
import com.alvaza.answer.core.challenge.ChallengeMgr
import com.alvaza.answer.core.ranking.PhysicalPowerMgr
import com.alvaza.answer.core.rewardad.RewardAdMgr
import java.util.Arrays

/**
 * The answer module's factory: day questions, idiom challenge, strength, ranking and reward ad
 * managers, one instance each.
 */
class AnswerFactory : CMFactory() {

    companion object {
        @JvmField
        val sInstance = AnswerFactory()
    }

    init {
        mCMFactoryInterfaceMap = HashMap()
        registerImplement(GameManager::class.java, ChallengeMgr::class.java)
        registerImplement(PhysicalPowerManager::class.java, PhysicalPowerMgr::class.java)
        registerImplement(RankingManager::class.java, RankingModel::class.java)
        registerImplement(AdNavigator::class.java, RewardAdMgr::class.java)
    }

    private fun <T : ICMObj> registerImplement(cls: Class<T>, vararg clsArray: Class<out T>) {
        val implArray: Array<ICMObj?> = arrayOfNulls(clsArray.size)
        Arrays.fill(implArray, null)
        mCMFactoryInterfaceMap[cls] = CMFactoryImplementMap(clsArray.copyOf(), implArray)
    }
}
