package app.account

import app.FactoryHolder
import app.core.base.ApiUrls
import app.withdraw.WithdrawMgr
import cm.largeboard.bean.AccountInfoBean
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.tencent.mmkv.MMKV
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils

/**
 * The wallet: refreshAccount() reloads it from the account call, then tells the listeners the coins and money
 * (onBalanceChanged), the WeChat name and avatar (onBindChanged), and hands the cash-out amounts to WithdrawMgr.
 * getCoinsPerYuan() is the exchange rate (coins per yuan), getBalanceCoins() the coin balance; isNewerRedTaken() is true
 * once the new-user red packet is no longer open.
 */
class AccountManagerImpl : CMObserver<AccountListener>(), AccountManager {

    private val store: MMKV
        get() = MMKV.defaultMMKV()

    private var avatar: String? = null

    /** The bound WeChat nickname (BindMgr hands it over after a bind). */
    override fun setWechatName(name: String) = store.putString(AccountManager.WECHAT_NAME_KEY, name)

    /** The access token the login stored. */
    override fun getToken(): String = store.getString(AccountManager.ACCESS_TOKEN_KEY, "") ?: ""

    /** The device id the login stored. */
    override fun getUserId(): String = store.getString("device_id", "") ?: ""

    override fun isNewerRedTaken(): Boolean = !hasNewerRed()

    override fun hasNewerRed(): Boolean = store.getBoolean(AccountManager.NEWER_RED_KEY, false)

    override fun getCoinsPerYuan(): Long = store.getLong(AccountManager.EXCHANGE_RATE_KEY, 0)

    override fun getTotalCoin(): Long = store.getLong(AccountManager.TOTAL_COIN_KEY, 0)

    override fun setTotalCoin(coins: Long) = store.putLong(AccountManager.TOTAL_COIN_KEY, coins)

    override fun getBalanceCoins(): Long = getTotalCoin()

    override fun getExchangeRate(): String = getCoinsPerYuan().toString()

    /** 1: Alipay bound, 2: WeChat bound. */
    override fun isBound(type: Int): Boolean = when (type) {
        1 -> isAliPayBound()
        2 -> isWeChatBound()
        else -> false
    }

    override fun setBindState(bound: Boolean, type: Int) {
        store.putBoolean(if (type == 1) AccountManager.BIND_ALI_PAY_KEY else AccountManager.BIND_WE_CHAT_KEY, bound)
    }

    override fun isWeChatBound(): Boolean = store.getBoolean(AccountManager.BIND_WE_CHAT_KEY, false)

    override fun isAliPayBound(): Boolean = store.getBoolean(AccountManager.BIND_ALI_PAY_KEY, false)

    override fun getWechatName(): String = store.getString(AccountManager.WECHAT_NAME_KEY, "") ?: ""

    /** Reloads the account; a failed call keeps what is known and tells nobody. */
    override fun refreshAccount() {
        HttpClient.request(ApiUrls.getUrl(ApiUrls.accountPath()), mapOf()) { result ->
            val bean: BaseBean<AccountInfoBean>? = try {
                Gson().fromJson(HttpResponseUtils.readBody(result), object : TypeToken<BaseBean<AccountInfoBean>>() {}.type)
            } catch (e: Exception) {
                null
            }
            val info = bean?.data
            if (HttpResponseUtils.isFailed(bean) || info == null) return@request
            val coins = info.balance_coin ?: 0
            setTotalCoin(coins)
            store.putLong(AccountManager.EXCHANGE_RATE_KEY, info.exchange_rate ?: 0)
            store.putBoolean(AccountManager.NEWER_RED_KEY, info.newer_red == 1)
            setBindState(info.wechat_bind == 1, 2)
            setBindState(info.alipay_bind == 1, 1)
            setWechatName(info.wechat_nickname ?: "")
            avatar = info.wechat_avatar
            notifyListener {
                it.onBalanceChanged(coins, info.balance_money ?: "0")
                it.onBindChanged(getWechatName(), avatar)
            }
            FactoryHolder.sInstance.createInstance(WithdrawMgr::class.java).setMineList(info.cashout_money_list)
        }
    }
}
