package app.activitytag

/**
 * Observer interface that receives tag strings from ActivityTagMgr.
 */
interface ActivityTagListener {
    fun onTagChanged(tag: String)
}
