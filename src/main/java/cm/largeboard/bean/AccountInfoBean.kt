/*
 * Nullable account fields: avatars, nicknames, bind flags, coin and money balances, exchange rate
 * and withdrawal options.
 */
package cm.largeboard.bean

class AccountInfoBean(
    val newer_red: Int?,
    val wechat_avatar: String?,
    val alipay_nickname: String?,
    val wechat_nickname: String?,
    val alipay_bind: Int? ,
    val wechat_bind: Int?,
    val balance_coin: Long?,
    val balance_money: String?,
    val exchange_rate: Long?,
    val cashout_money_list: ArrayList<MineWithdrawBean>?
)
