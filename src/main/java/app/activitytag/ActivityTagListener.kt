package app.activitytag

/**
 * Observer interface that receives WeChat auth codes from ActivityTagMgr.
 */
interface ActivityTagListener {
    fun onTagChanged(code: String)
}
