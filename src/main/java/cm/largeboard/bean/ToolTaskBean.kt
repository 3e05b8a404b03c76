/*
 * Holds a nullable coin configuration and a nullable integer protect time.
 */
package cm.largeboard.bean

data class ToolTaskBean(val coin_config: CoinBean?,val protect_time:Int?)
