package app.account

/**
 * Only onTokenChanged must be implemented; bind changes default to a no-op.
 */
interface AccountListener {
    fun onTokenChanged(coins: Long, money: String)
    fun onBindChanged(name: String?, avatar: String?) {}
}
