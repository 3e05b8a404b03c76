/*
 * Contract for the gold and reward subsystem: granting coins, reading config such as URLs,
 * check-in, charge, footer and tool-task data, and opening the charge page or a reward dialog. It
 * is also an ICMObserver of RewardListener. receiveGold returns nothing, so GoldReceiver learns a
 * grant's outcome only through the listener's onRewardGranted callback.
 */
package app.reward

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cm.largeboard.bean.ChargeConfigBean
import cm.largeboard.bean.ChargeInfo
import cm.largeboard.bean.CheckInInfo
import cm.largeboard.bean.HomeFooter
import cm.largeboard.bean.InspireVideo
import cm.largeboard.bean.ToolTaskBean
import cm.largeboard.bean.UrlBean
import cm.largeboard.core.charge.Type
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface GoldManager : ICMMgr, ICMObserver<RewardListener> {
    /**
     * By default the source id is 0 and a failure is toasted.
     */
    fun receiveGold(type: Type, subType: Int, coin: Int, sourceId: Int = 0, showToast: Boolean = true)

    fun getUrlConfig(): UrlBean?
    fun isRedEnvelopeOn(): Boolean
    fun isBackUser(): Boolean
    fun getCheckInInfo(): CheckInInfo?
    fun isChargeEnabled(): Boolean
    fun getGoldBalance(): Long
    fun getChargeLink(): String?

    fun clear()
    fun refreshGold()
    fun requestConfig(isAuto: Boolean = false)
    fun getChargeIcon(): String?
    fun setBackUser(enabled: Boolean)
    fun setNewerRed(enabled: Boolean)
    fun setChargeConfig(config: ChargeConfigBean)
    fun openChargePage(context: Context?)
    fun getInspireVideo(): InspireVideo?
    fun getBackCoin(): Int
    fun getChargeInfo(): ChargeInfo?
    fun getHomeFooter(): HomeFooter?
    fun getToolTask(): ToolTaskBean?
    fun showRewardDialog(context: Context?,lifecycleOwner: LifecycleOwner, type: Int, onSuccess: () -> Unit)
}
