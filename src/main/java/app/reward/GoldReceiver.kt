package app.reward

import androidx.lifecycle.LifecycleOwner
import app.FactoryHolder as MyFactory
import cm.largeboard.core.charge.Type
import cm.lib.utils.UtilsLog
import org.json.JSONObject

class GoldReceiver private constructor() {

    /**
     * Per instance, so a reused receiver delivers only the first matching result across all calls.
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
        toolType: Int = 1,
        toolId: Int = 0,
        rewardType: Int = 0,
        onSuccess: (Boolean, Int, Int) -> Unit
    ) {
        val goldManager = MyFactory.sInstance.createInstance(GoldManager::class.java)
        // Registered before the request so a result dispatched during receiveGold is not missed.
        goldManager.addListener(lifecycleOwner, object : RewardListener {
            override fun onRewardGranted(
                success: Boolean,
                typeResult: Type,
                subType: Int,
                value1: Int,
                value2: Int
            ) {
                val itemJson = JSONObject()
                itemJson.put("success", success)
                itemJson.put("type", typeResult.code)
                itemJson.put("subType", subType)

                UtilsLog.log("gold", "result", itemJson)
                // only the first result matching the requested type and sub type is delivered
                if (!rewarded && type == typeResult && toolType == subType) {
                    // Detached on the matching result; results of other types leave it listening.
                    goldManager.removeListener(this)
                    onSuccess(success, value1, value2)
                    rewarded = true
                }
            }
        })
        goldManager.receiveGold(type, toolType, toolId, rewardType)
    }
}
