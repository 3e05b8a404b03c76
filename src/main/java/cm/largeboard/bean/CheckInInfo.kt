/*
 * Holds one check-in record. Every field has a default, so an instance can be built with no
 * arguments, and only checkin_id cannot be changed afterwards.
 */
package cm.largeboard.bean

import cm.largeboard.R

/**
 * By default each instance gets its own empty red_packet_days list, and icon is the launcher
 * drawable resource.
 */
data class CheckInInfo(val checkin_id: Int = 0,
                       var checkined_days: Int = 0,
                       var checkin_coin: Int = 0,
                       var general_coin: Int = 0,
                       var protect_time: Long = 0,
                       var last_time: Long = 0,
                       var seventh_red_packet: Int = 0,
                       var surplus_times: Int = 0,//补签次数
                       var third_red_packet: Int = 0,
                       var is_double: Int = 0,
                       var red_packet_days: MutableList<Int> = mutableListOf(),
                       var title: String = "",
                       var icon: Int = R.drawable.ic_launcher)
