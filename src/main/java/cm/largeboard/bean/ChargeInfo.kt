/*
 * Charge reward settings; only unreceive_coin is var and can change in place.
 */
package cm.largeboard.bean

data class ChargeInfo(
    val charge_speed_time: Long?, //充电时间限制
    val single_receive_coin: Int?, //单次领金币数额
    var unreceive_coin: Int?  //当前可领取的金币
)
