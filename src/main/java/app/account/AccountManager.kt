/*
 * Contract for account state: the access token, user id, coin totals, exchange rate, WeChat name
 * and per-type bind flags, plus AccountListener registration through ICMObserver. isWeChatBound
 * and isAliPayBound sit beside the generic isBound(type) and setBindState(bound, type). The
 * companion object holds only key string constants.
 */
package app.account

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface AccountManager : ICMMgr, ICMObserver<AccountListener> {
    fun setWechatName(name: String)
    fun getToken(): String
    fun getUserId(): String
    fun isNewerRedTaken(): Boolean
    fun hasNewerRed(): Boolean
    fun getCoinsPerYuan(): Long
    fun getTotalCoin(): Long
    fun setTotalCoin(coins: Long)
    fun getBalanceCoins(): Long
    fun getExchangeRate(): String
    fun isBound(type: Int): Boolean
    fun setBindState(bound: Boolean, type: Int)
    fun isWeChatBound(): Boolean
    fun isAliPayBound(): Boolean
    fun getWechatName(): String
    fun refreshAccount()

    companion object {
        const val ACCESS_TOKEN_KEY = "access_token_key"
        const val USER_ID_KEY = "user_id_key"
        const val BIND_ALI_PAY_KEY = "bind_ali_pay_key"
        const val BIND_WE_CHAT_KEY = "bind_we_chat_key"
        const val TOTAL_COIN_KEY = "total_coin_key"
        const val TOTAL_MONEY_KEY = "total_money_key"
        const val EXCHANGE_RATE_KEY = "exchange_rate_key"
        const val WECHAT_NAME_KEY = "wechat_name"
        const val NEWER_RED_KEY = "newer_red"
    }
}
