/*
 * Pairs a coin amount with a detail id; equality compares identity.
 */
package cm.largeboard.bean

class ReceiveGoldBean(
    val coin:Int?,
    val coin_detail_id:Int?
)
