package lib.common.net.http

import app.core.showToast
import cm.lib.core.`in`.ICMHttpResult
import com.model.base.bean.BaseBean

/**
 * Reading the server's answers: the body as text and the envelope's code (1 = success).
 */
object HttpResponseUtils {

    var accessToken = ""
        private set

    fun setAccessToken(token: String) {
        accessToken = token
    }

    fun readBody(result: ICMHttpResult?): String {
        val buffer = result?.buffer ?: return ""
        return String(buffer, Charsets.UTF_8)
    }

    fun isSuccess(bean: BaseBean<*>?): Boolean {
        return bean?.code == 1
    }

    fun isFailed(bean: BaseBean<*>?): Boolean {
        return !isSuccess(bean)
    }

    /**
     * Runs block when the answer succeeded; otherwise shows message, if any.
     */
    fun handleResult(bean: BaseBean<*>?, message: String = "", block: () -> Unit) {
        if (isSuccess(bean)) {
            block()
        } else if (message.isNotEmpty()) {
            message.showToast()
        }
    }
}

/**
 * The text shown for a failed answer's code.
 */
fun errorMessage(code: Int, default: String): String {
    return default
}
