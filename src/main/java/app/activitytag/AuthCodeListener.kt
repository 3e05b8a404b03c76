package app.activitytag

/**
 * Observer interface that receives WeChat auth codes from WeChatAuthMgr.
 */
interface AuthCodeListener {
    fun onAuthCode(code: String)
}
