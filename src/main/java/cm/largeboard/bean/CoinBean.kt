/*
 * Holds four nullable Int coin amounts, so callers must handle null.
 */
package cm.largeboard.bean

data class CoinBean(val clean: Int?,
                    val boost: Int?,
                    val battery: Int?,
                    val cool: Int?)
