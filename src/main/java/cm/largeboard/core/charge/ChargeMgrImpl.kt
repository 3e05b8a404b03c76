/*
 * Keeps a fetched charge configuration in memory and exposes its fields through getters that fall
 * back to null, false or defaults until one is loaded. Network calls for claiming gold and for
 * loading the configuration parse the response body into BaseBean wrappers and report the outcome
 * to registered RewardListener observers through notifyListener. Reward dialogs are queued by id
 * in two parallel maps, pendingActions and pendingOwners, which must stay in step. Entries are
 * added together and removed together on ON_DESTROY, on dispatch, or by clear. Each openChargePage
 * call dispatches at most one queued action.
 */
package cm.largeboard.core.charge

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.base.ApiUrls
import app.FactoryHolder
import app.account.AccountManager
import app.reward.GoldManager
import app.reward.RewardListener
import app.core.showToast
import cm.largeboard.bean.ChargeConfigBean
import cm.largeboard.bean.ChargeInfo
import cm.largeboard.bean.CheckInInfo
import cm.largeboard.bean.HomeFooter
import cm.largeboard.bean.InspireVideo
import cm.largeboard.bean.ReceiveGoldBean
import cm.largeboard.bean.ToolTaskBean
import cm.largeboard.bean.UrlBean
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import lib.common.net.http.errorMessage

class ChargeMgrImpl : CMObserver<RewardListener>(), GoldManager {

    private var config: ChargeConfigBean? = null
    /**
     * Keyed by the caller's id, so a second registration with the same id replaces the earlier
     * block and owner.
     */
    private val pendingActions: MutableMap<Int, () -> Unit> = mutableMapOf()
    private val pendingOwners: MutableMap<Int, LifecycleOwner> = mutableMapOf()

    override fun isChargeEnabled(): Boolean = config?.icon_index?.on_off == 1
    override fun receiveGold(type: Type, subType: Int, coin: Int, sourceId: Int, showToast: Boolean) {
        HttpClient.request(
            ApiUrls.getUrl(ApiUrls.receiveGoldPath()),
            mapOf(
                "type" to type.code,
                "subtype" to subType,
                "coin" to coin,
                "source_id" to sourceId
            )
        ) { result ->
            val bean =
                try {
                    // An empty body, a parse exception or a failed result all leave bean null, and
                    // that null is what isFailed receives.
                    val body = HttpResponseUtils.readBody(result)
                    if (body.isNotEmpty()) {
                        Gson().fromJson<BaseBean<ReceiveGoldBean>>(
                            body,
                            object : TypeToken<BaseBean<ReceiveGoldBean>>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            if (HttpResponseUtils.isFailed(bean)) {
                if (showToast) {
                    errorMessage(
                        bean?.code ?: 0,
                        "网络请求失败，请检查手机网络"
                    ).showToast()
                }
            }
            // The account is refreshed whether or not the claim succeeded.
            FactoryHolder.sInstance
                .createInstance(AccountManager::class.java)
                .refreshAccount()
            val data = bean?.data
            // Listeners always hear back. On failure or missing data, coin and coin_detail_id fall
            // back to 0.
            notifyListener {
                it.onRewardGranted(
                    !HttpResponseUtils.isFailed(bean), type, subType, data?.coin ?: 0, data?.coin_detail_id ?: 0
                )
            }
        }
    }

    override fun requestConfig(force: Boolean) {
        val time = UtilsMMkv.getLong("last_request_charge_config_time", 0)
        // Skip when a config is present and was fetched less than 5 seconds ago, unless forced
        if (config != null && !force && System.currentTimeMillis() - time < 5000) return
        // The timestamp is stored before the request is sent. Once a config exists, a second
        // unforced call within 5 seconds is skipped even while the first request is still in
        // flight.
        UtilsMMkv.putLong("last_request_charge_config_time", System.currentTimeMillis())
        HttpClient.request(ApiUrls.getUrl(ApiUrls.chargeConfigPath()), mapOf()) { result ->
            val bean =
                try {
                    val body = HttpResponseUtils.readBody(result)
                    if (body.isNotEmpty()) {
                        Gson().fromJson<BaseBean<ChargeConfigBean>>(
                            body,
                            object : TypeToken<BaseBean<ChargeConfigBean>>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            if (HttpResponseUtils.isFailed(bean)) {
                notifyListener { it.onAdFailed() }
            } else {
                // Only reached when isFailed is false, so bean is taken as non-null here.
                setConfig(bean!!.data)
                notifyListener { it.onAdShown() }
            }
        }
        // Runs independently of the charge request and triggers a forced load of the general
        // configuration if it has not been loaded yet.
        val mgr = CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java)
        if (!mgr.isConfigLoaded()) {
            mgr.requestConfigAsync(true)
        }
    }

    override fun isRedEnvelopeOn(): Boolean {
        return config?.newer_red == 1
    }

    override fun setNewerRed(enabled: Boolean) {
        // Like setBackUser, this does nothing while config is null, and the change lives only in
        // memory.
        config?.newer_red = if (enabled) 1 else 0
    }

    override fun getUrlConfig(): UrlBean? {
        return config?.url
    }

    override fun getBackCoin(): Int {
        // Falls back to 200 when no config is loaded.
        return config?.back_coin ?: 200
    }

    override fun setBackUser(enabled: Boolean) {
        // Writes the flag read by isBackUser; has no effect while config is null.
        config?.is_back_user = if (enabled) 1 else 0
    }

    override fun getCheckInInfo(): CheckInInfo? {
        return config?.checkin
    }

    fun setConfig(config: ChargeConfigBean?) {
        this.config = config
    }

    /**
     * Drops queued actions without running them. Lifecycle observers already added stay registered
     * until their ON_DESTROY.
     */
    override fun clear() {
        pendingActions.clear()
        pendingOwners.clear()
    }

    override fun showRewardDialog(
        context: Context?,
        lifecycleOwner: LifecycleOwner,
        id: Int,
        block: () -> Unit
    ) {
        pendingActions[id] = block
        pendingOwners[id] = lifecycleOwner

         val lifecycle=lifecycleOwner.lifecycle
        // A queued block never outlives its owner: on ON_DESTROY both map entries are removed and
        // the observer detaches itself.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    pendingActions.remove(id)
                    pendingOwners.remove(id)
                    lifecycle.removeObserver(this)
                }
            }
        })

        // Dispatch is attempted right away, so a block registered while its owner is resumed can
        // run about 500 ms later.
        openChargePage(context)
    }

    override fun setChargeConfig(configBean: ChargeConfigBean) {
        this.config = configBean
    }

    override fun getHomeFooter(): HomeFooter? {
        return config?.home_footer
    }

    override fun getInspireVideo(): InspireVideo? {
        return config?.inspire_video
    }

    override fun getChargeIcon(): String? {
        return config?.icon_index?.icon
    }

    override fun refreshGold() {
        val video = getInspireVideo()
        // Increments the in-memory counter. If video or done_times is null nothing changes, and
        // listeners still receive the possibly null video.
        video?.done_times = video?.done_times?.plus(1)
        notifyListener { it.onVideoPrepared(video) }
    }

    override fun openChargePage(context: Context?) {
        // Does nothing when the queue is empty or context is not an AppCompatActivity. The
        // coroutine is tied to that activity's lifecycleScope.
        if (pendingActions.isEmpty()) return
        if (context is AppCompatActivity) {
            // After a short delay, run the action with the highest id if its owner is resumed
            context.lifecycleScope.launch {
                delay(500L)
                // With ids 3 and 7 queued, 7 is chosen. The maps are read after the delay, so
                // entries removed in the meantime are not considered.
                val (id) = pendingActions.entries.maxByOrNull { (id, _) -> id } ?: return@launch
                val owner = pendingOwners[id]
                val action = pendingActions[id]
                // If that owner is not resumed, the entry stays queued for a later call, and lower
                // ids are not tried in its place.
                if (owner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                    pendingOwners.remove(id)
                    pendingActions.remove(id)
                    action?.invoke()
                }
            }
        }
    }

    fun getConfig(): ChargeConfigBean? {
        return config
    }
    override fun getChargeInfo(): ChargeInfo? {
        return config?.charge
    }

    override fun isBackUser(): Boolean {
        return config?.is_back_user == 1
    }

    override fun getChargeLink(): String? {
        return config?.icon_index?.link
    }

    override fun getToolTask(): ToolTaskBean? {
        return config?.tool_task;
    }

    override fun getGoldBalance(): Long {
        // Returns a fixed value, 3 × 100 × 1000 = 300000, independent of config.
        return 3 * 100 * 1000L
    }
}
