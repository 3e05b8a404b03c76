package app.account

/**
 * Only onBalanceChanged must be implemented; bind changes default to a no-op.
 */
interface AccountListener {
    fun onBalanceChanged(coins: Long, money: String)
    fun onBindChanged(name: String?, avatar: String?) {}
}
