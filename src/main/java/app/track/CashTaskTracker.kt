/*
 * Sends events through UtilsLog for cash-out, tasks, reading and the WeChat popup, each under its
 * own page name and action. Details go into a new JSONObject via UtilsJson.JsonSerialization, and
 * events without details pass null. Task events turn TaskMgr type constants into a reported kind.
 * TYPE_TWO becomes 1, TYPE_THREE becomes 3 and TYPE_FIVE becomes 4. TYPE_ONE, TYPE_FOUR and any
 * other value become -1.
 */
package app.track

import app.task.TaskMgr
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import org.json.JSONObject

/**
 * No state is kept between calls, so the methods can be called in any order.
 */
object CashTaskTracker {
    fun reportBackDialogClick() {
        UtilsLog.log("back_dialog", "click", null)
    }

    fun reportBackDialogClose() {
        UtilsLog.log("back_dialog", "close", null)
    }

    fun reportBackDialogShow() {
        UtilsLog.log("back_dialog", "show", null)
    }

    /**
     * value is the amount label, reported under the key amount_name.
     */
    fun reportCashOutGet(value: String) {
        UtilsLog.log("cash_out", "get_click", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "amount_name", value)
        })
    }

    fun reportCashOutPopShow(value: String) {
        UtilsLog.log("cash_out_pop", "show", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "amount_name", value)
        })
    }

    fun reportCashPopShow() {
        UtilsLog.log("cash_pop", "show", null)
    }

    fun reportCashOutNote() {
        UtilsLog.log("cash_out", "note_click", null)
    }

    /**
     * readTime is sent unchanged under readtime, in whatever unit the caller uses.
     */
    fun reportReadFinish(readTime: Int) {
        UtilsLog.log("read", "finish", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "readtime", readTime)
        })
    }

    fun reportReadShow() {
        UtilsLog.log("read", "show", null)
    }

    fun reportCashOutRule() {
        UtilsLog.log("cash_out", "rule_click", null)
    }

    fun reportTaskCashOut() {
        UtilsLog.log("task", "cash_out_click", null)
    }

    /**
     * When isAuto is true the kind is 5 whatever the type. For example,
     * reportTaskClick(TaskMgr.TYPE_TWO, true) sends kind 5, while the same call with false sends
     * 1.
     */
    fun reportTaskClick(type: Int, isAuto: Boolean = false) {
        UtilsLog.log("task", "click", JSONObject().apply {
            val kind = if (isAuto) {
                5
            } else {
                // Reported kind differs from the task type
                when (type) {
                    TaskMgr.TYPE_ONE -> -1
                    TaskMgr.TYPE_TWO -> 1
                    TaskMgr.TYPE_THREE -> 3
                    TaskMgr.TYPE_FOUR -> -1
                    TaskMgr.TYPE_FIVE -> 4
                    else -> -1
                }
            }
            UtilsJson.JsonSerialization(this, "kind", kind)
        })
    }

    fun reportTaskGet(num: Int) {
        UtilsLog.log("task", "get_click", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "num", num)
        })
    }

    fun reportTaskPopButton(type: Int, action: Int) {
        // Any action other than 0, 1 or 2 sends an empty button name, so action 3 gives button "".
        val buttonName = when (action) {
            0 -> "cancel"
            1 -> "go"
            2 -> "change"
            else -> ""
        }
        UtilsLog.log("task_pop", "click", JSONObject().apply {
            UtilsJson.JsonSerialization(
                this,
                "kind",
                when (type) {
                    TaskMgr.TYPE_ONE -> -1
                    TaskMgr.TYPE_TWO -> 1
                    TaskMgr.TYPE_THREE -> 3
                    TaskMgr.TYPE_FOUR -> -1
                    TaskMgr.TYPE_FIVE -> 4
                    else -> -1
                }
            )
            UtilsJson.JsonSerialization(this, "button", buttonName)
        })
    }

    fun reportTaskPopShow(type: Int) {
        UtilsLog.log("task_pop", "show", JSONObject().apply {
            // TYPE_ONE and TYPE_FOUR share -1 with unknown types, so the reported kind cannot tell
            // them apart.
            val kind = when (type) {
                TaskMgr.TYPE_ONE -> -1
                TaskMgr.TYPE_TWO -> 1
                TaskMgr.TYPE_THREE -> 3
                TaskMgr.TYPE_FOUR -> -1
                TaskMgr.TYPE_FIVE -> 4
                else -> -1
            }
            UtilsJson.JsonSerialization(this, "kind", kind)
        })
    }

    fun reportTaskShow(withReward: Boolean) {
        UtilsLog.log("task", "show", JSONObject().apply {
            // The flag is sent as the number 1 or 0 rather than as a boolean.
            UtilsJson.JsonSerialization(this, "reward", if (withReward) 1 else 0)
        })
    }

    fun reportTaskTip(type: Int, num: Int?) {
        UtilsLog.log("task_tip", "show", JSONObject().apply {
            val kind = when (type) {
                TaskMgr.TYPE_ONE -> -1
                TaskMgr.TYPE_TWO -> 1
                TaskMgr.TYPE_THREE -> 3
                TaskMgr.TYPE_FOUR -> -1
                TaskMgr.TYPE_FIVE -> 4
                else -> -1
            }
            UtilsJson.JsonSerialization(this, "kind", kind)
            // num may be null and is passed to UtilsJson.JsonSerialization as it is.
            UtilsJson.JsonSerialization(this, "num", num)
        })
    }

    fun reportWechatFinish(success: Boolean) {
        UtilsLog.log("wechat_pop", "finish", JSONObject().apply {
            // A successful bind is sent as 1, and a failure as 0.
            UtilsJson.JsonSerialization(this, "result", if (success) 1 else 0)
        })
    }

    fun reportWechatClick(close: Boolean) {
        UtilsLog.log("wechat_pop", "click", JSONObject().apply {
            // A true close sends the string close, and false sends turned.
            UtilsJson.JsonSerialization(this, "type", if (close) "close" else "turned")
        })
    }

    fun reportWechatShow() {
        UtilsLog.log("wechat_pop", "show", null)
    }
}
