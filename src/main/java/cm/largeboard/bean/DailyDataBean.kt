/*
 * Holds daily coin and cash-out values. Every field is nullable but has no default, so each one
 * must be passed when the object is built.
 */
package cm.largeboard.bean

data class DailyDataBean(val threshold_coin: Int?//提现限额
                         , val daily_coin: Int?
                         , val daily_cashout_status: Int?//提现状态
                         , val daily_draw_threshold_coin: Int?
                         , val daily_draw_coin: Int?//当前金币
                         , val daily_draw_status: Int?//提现状态
                         , val daily_draw_cashout_money: Float?//可提现金额
                         , val daily_draw_cashout_valid_time: Int?)//提现有效时间
