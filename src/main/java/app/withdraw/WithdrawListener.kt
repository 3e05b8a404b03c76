/*
 * Callbacks for withdrawal results, loaded record pages and the user's withdraw options. The empty
 * default bodies let implementers override only the callbacks they need.
 */
package app.withdraw

import cm.largeboard.bean.MineWithdrawBean
import cm.largeboard.bean.WithdrawRecordBean
import java.util.ArrayList

interface WithdrawListener {
    fun onWithdrawResult(
        success: Boolean,
        withdrawBean: MineWithdrawBean,
        serialNumber: String?,
        type: Int,
        limitReached: Boolean
    ) {
    }

    /**
     * records may be null, so implementers must handle a missing list.
     */
    fun onRecordsLoaded(records: List<WithdrawRecordBean>?, hasMore: Boolean) {
    }

    fun onMineLoaded(list: ArrayList<MineWithdrawBean>?) {
    }
}
