/*
 * Holds three nullable tip values with no defaults, so each must be passed.
 */
package cm.largeboard.bean

data class HomeFooter(val tip: Int?, val tip_money: Double?, val tip_time:Long?)
