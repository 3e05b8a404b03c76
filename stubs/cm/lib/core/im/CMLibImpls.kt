// Stand-in for the maker's SDK (cm.lib): the timer, thread pool and HTTP client CMLibFactory hands out.
package cm.lib.core.im

import android.os.Handler
import android.os.Looper
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.core.`in`.ICMThreadPoolListener
import cm.lib.core.`in`.ICMTimer
import cm.lib.core.`in`.ICMTimerListener
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

private val mainHandler = Handler(Looper.getMainLooper())

class CMTimer : ICMTimer {
    private var task: Runnable? = null

    override fun start(delayMs: Long, periodMs: Long, listener: ICMTimerListener) {
        stop()
        task = object : Runnable {
            private var tick = 0L
            override fun run() {
                listener.onComplete(++tick)
                // A stop() or start() inside the tick replaced this task.
                if (task !== this) return
                if (periodMs > 0) mainHandler.postDelayed(this, periodMs) else task = null
            }
        }.also { mainHandler.postDelayed(it, delayMs) }
    }

    override fun stop() {
        task?.let { mainHandler.removeCallbacks(it) }
        task = null
    }
}

class CMThreadPool : ICMThreadPool {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "cm-pool").apply { isDaemon = true } }

    override fun run(listener: ICMThreadPoolListener) {
        executor.execute {
            listener.onRun()
            mainHandler.post { listener.onComplete() }
        }
    }

    override fun run(runnable: Runnable) {
        executor.execute(runnable)
    }
}

class CMHttp : ICMHttp {
    override fun requestToBufferByPostSync(
        url: String, params: Map<String, String>?, headers: Map<String, String>?
    ): ICMHttpResult {
        var connection: HttpURLConnection? = null
        return try {
            val body = params.orEmpty().entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }.toByteArray(Charsets.UTF_8)
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 15_000
                readTimeout = 15_000
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                headers?.forEach { (key, value) -> setRequestProperty(key, value) }
            }
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            CMHttpResult(code, stream?.use { it.readBytes() } ?: ByteArray(0), null)
        } catch (e: Exception) {
            CMHttpResult(0, null, e)
        } finally {
            connection?.disconnect()
        }
    }
}

class CMHttpResult(private val code: Int, private val body: ByteArray?, private val error: Exception?) : ICMHttpResult {
    override fun isSuccess(): Boolean = error == null && code in 200..299
    override fun getException(): Exception? = error
    override fun getResponseCode(): Int = code
    override fun getBuffer(): ByteArray? = body
}
