/*
 * Contract for a withdrawal manager that loads record pages, holds the list of withdraw options
 * and attempts a withdrawal. Results are reported to WithdrawListener observers.
 */
package app.withdraw

import android.app.Activity
import cm.largeboard.bean.MineWithdrawBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import java.util.ArrayList

interface WithdrawMgr : ICMMgr, ICMObserver<WithdrawListener> {
    fun loadRecords()
    fun loadRecordPage(page: Int)
    fun setMineList(list: ArrayList<MineWithdrawBean>?)
    /**
     * Returns a Boolean at once to the caller and takes the Activity the withdrawal is started
     * from.
     */
    fun tryWithdraw(
        bean: MineWithdrawBean,
        moneyId: Int,
        type: Int,
        way: Int,
        activity: Activity
    ): Boolean
    fun loadMoreRecords()
    companion object WithdrawConstants {
        // Compile-time constant with the value 10, reachable as WithdrawMgr.WITHDRAW_LIMIT.
        const val WITHDRAW_LIMIT = 10
    }
}
