/*
 * Pairs total_times with done_times; only done_times can be reassigned.
 */
package cm.largeboard.bean

data class InspireVideo(
    val total_times:Int?,
    var done_times:Int?
)
