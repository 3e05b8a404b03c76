package app.core

/**
 * The news channels: their ids (the content server's channel_id) and names.
 */
object NewsChannelUtils {

    private val channels = linkedMapOf(1 to "推荐", 2 to "健康", 3 to "生活", 4 to "财经")

    val channelIds: IntArray
        get() = channels.keys.toIntArray()

    fun getTitle(channelId: Int): String {
        return channels[channelId] ?: ""
    }
}
