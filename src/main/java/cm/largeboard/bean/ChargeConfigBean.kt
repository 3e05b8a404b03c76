/*
 * Groups nullable config sections (charge, check-in, footer, video, URLs, tool task, icons) with
 * user flags; back_coin defaults to zero.
 */
package cm.largeboard.bean

data class ChargeConfigBean(
    val charge: ChargeInfo?, //充电配置
    val checkin: CheckInInfo?, //签到
    var newer_red: Int?,
    var is_back_user: Int?,
    val back_coin: Int = 0,
    val home_footer:HomeFooter?,//主页页尾
    val inspire_video: InspireVideo?,//广告视频相关
    val url: UrlBean?,
    val tool_task: ToolTaskBean?,
    val icon_index :IconIndex?
)
