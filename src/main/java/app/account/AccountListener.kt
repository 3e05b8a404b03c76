package app.account

/**
 * Only onTokenChanged must be implemented; bind changes default to a no-op.
 */
interface AccountListener {
    fun onTokenChanged(time: Long, token: String)
    fun onBindChanged(userId: String?, token: String?) {}
}
