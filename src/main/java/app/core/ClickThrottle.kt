/*
 * Lets one action through per second across all callers, sharing one timestamp guarded by
 * @Synchronized.
 */
package app.core

object ClickThrottle {

    private const val intervalMs = 1_000
    private var lastActionTime = 0L

    /**
     * @return true 如果允许操作
     * @return false 如果是一个快速点击操作
     */
    @Synchronized
    fun tryAcquire():Boolean{
        val currentTime = System.currentTimeMillis()
        // A gap of exactly 1000 ms is still refused; a negative gap, as after the clock moves
        // back, is allowed.
        return if (currentTime - lastActionTime < 0 || currentTime - lastActionTime > intervalMs){
            lastActionTime = currentTime
            true
        }else{
            false
        }
    }
}
