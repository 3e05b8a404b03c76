/*
 * Reports game-over screen events under one shared event name, each with a small JSON property set
 * passed to log. The public functions are thin wrappers that pick fixed constants: source is pass
 * or family for the screen-shown and back-click events, and kind is 1 or 0 for the continue
 * prompt. For the screen-shown event, resultOf turns num and total into a result code.
 */
package app.gameover

import lib.core.base.utils.BaseStatistics
import org.json.JSONObject

object GameOverStats : BaseStatistics() {
    const val EVENT_GAMEOVER = "gameover"
    const val KEY_SOURCE = "source"
    const val KEY_NUM = "num"
    const val KEY_RESULT = "result"
    const val KEY_KIND = "kind"
    const val VALUE_PASS = "pass"
    const val VALUE_FAMILY = "family"
    const val RESULT_NONE = "0"
    const val RESULT_ALL = "1"
    const val RESULT_PART = "2"
    const val KIND_ZERO = "0"
    const val KIND_ONE = "1"
    const val EVENT_SHOW = "show"
    const val EVENT_BACK_CLICK = "back_click"
    const val EVENT_CONTINUE_SHOW = "continue_show"
    const val EVENT_CONTINUE_CLICK = "continue_click"

    /**
     * Gives the base class the event name that every report here is filed under.
     */
    override fun getEventName(): String {

        return EVENT_GAMEOVER
    }

    // 返回键 点击
    private fun reportBackClick(
        source: String
    ) {
        val properties = JSONObject().apply {
            put(KEY_SOURCE, source)
        }
        log(EVENT_BACK_CLICK, properties)
    }

    // 下一关 出现
    private fun reportContinueShow(
        kind: String
    ) {
        val properties = JSONObject().apply {
            put(KEY_KIND, kind)
        }
        log(EVENT_CONTINUE_SHOW, properties)
    }

    // 下一关 点击
    private fun reportContinueClick(
        kind: String
    ) {
        val properties = JSONObject().apply {
            put(KEY_KIND, kind)
        }
        log(EVENT_CONTINUE_CLICK, properties)
    }

    private fun reportShow(
        source: String,
        num: Int,
        result: String
    ) {
        val properties = JSONObject().apply {
            put(KEY_SOURCE, source)
            // The count is stored as a string, not as a number.
            put(KEY_NUM, num.toString())
            put(KEY_RESULT, result)
        }
        log(EVENT_SHOW, properties)
    }

    fun reportContinueClickYes() {
        reportContinueClick(KIND_ONE)
    }

    fun reportContinueShowYes() {
        reportContinueShow(KIND_ONE)
    }

    fun reportContinueClickNo() {
        reportContinueClick(KIND_ZERO)
    }

    fun reportContinueShowNo() {
        reportContinueShow(KIND_ZERO)
    }

    /**
     * resultOf takes total first, which is the reverse of this function's parameter order.
     */
    fun reportPass(num: Int, total: Int) {
        reportShow(VALUE_PASS, num, resultOf(total, num))
    }

    fun reportPassClick() {
        reportBackClick(VALUE_PASS)
    }

    fun reportFamily(num: Int, total: Int) {
        reportShow(VALUE_FAMILY, num, resultOf(total, num))
    }

    fun reportFamilyClick() {
        reportBackClick(VALUE_FAMILY)
    }

    /**
     * With total 0 the result is "0" whatever num is. 5 of 5 gives "1". 3 of 5 gives "2", and so
     * does any num above total.
     */
    private fun resultOf(total: Int, num: Int): String = when {
        total == 0 -> RESULT_NONE // 没有问题
        num == total -> RESULT_ALL // 全对
        else -> RESULT_PART // 对了其中一些
    }
}
