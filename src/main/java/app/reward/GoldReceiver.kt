/*
 * Requests one gold grant and delivers its result once. receiveGold gets the GoldManager from
 * FactoryHolder and registers a RewardListener tied to the lifecycleOwner. It then asks the
 * manager for the grant. The listener logs every result and passes only the first one whose type
 * and sub type match the request on to onSuccess.
 */
package app.reward

import androidx.lifecycle.LifecycleOwner
import app.FactoryHolder
import cm.largeboard.core.charge.Type
import cm.lib.utils.UtilsLog
import org.json.JSONObject

class GoldReceiver private constructor() {

    /**
     * This flag is never reset, so one instance delivers at most one result across all of its
     * receiveGold calls.
     */
    private var rewarded = false

    companion object {
        fun create(): GoldReceiver {
            return GoldReceiver()
        }
    }

    fun receiveGold(
        lifecycleOwner: LifecycleOwner,
        type: Type,
        subType: Int = 1,
        coin: Int = 0,
        sourceId: Int = 0,
        onSuccess: (Boolean, Int, Int) -> Unit
    ) {
        val goldManager = FactoryHolder.sInstance.createInstance(GoldManager::class.java)
        goldManager.addListener(lifecycleOwner, object : RewardListener {
            override fun onRewardGranted(
                success: Boolean,
                grantedType: Type,
                grantedSubType: Int,
                grantedCoin: Int,
                coinDetailId: Int
            ) {
                val itemJson = JSONObject()
                itemJson.put("success", success)
                itemJson.put("type", grantedType.code)
                itemJson.put("subType", grantedSubType)

                UtilsLog.log("gold", "result", itemJson)
                // only the first result matching the requested type and sub type is delivered
                if (!rewarded && type == grantedType && subType == grantedSubType) {
                    // Detached on the matching result; results of other types leave it listening.
                    goldManager.removeListener(this)
                    onSuccess(success, grantedCoin, coinDetailId)
                    rewarded = true
                }
            }
        })
        // The grant is requested after the listener is added, so a result reported during this
        // call still reaches it. Because showToast is not passed, GoldManager's default of true
        // applies.
        goldManager.receiveGold(type, subType, coin, sourceId)
    }
}
