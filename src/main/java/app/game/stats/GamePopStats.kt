/*
 * Popup analytics: each of the three methods passes one fixed event name to BaseStats.log, and
 * pageName reports PAGE_NAME. Renaming a constant changes the logged data.
 */
package app.game.stats

import app.base.stats.BaseStats

object GamePopStats : BaseStats() {
    const val PAGE_NAME = "game_pop"

    // 事件定义
    const val EVENT_SHOW = "show"              // 弹窗展示
    const val EVENT_CONTINUE = "continue"      // 继续游戏
    const val EVENT_GIVE_UP = "give_up_click"  // 放弃

    override fun pageName(): String {
        return PAGE_NAME
    }

    /**
     * 弹窗展示
     */
    fun onShow() {
        log(EVENT_SHOW)
    }

    /**
     * 点击继续游戏
     */
    fun onContinueClick() {
        log(EVENT_CONTINUE)
    }

    /**
     * 点击放弃
     */
    fun onGiveUpClick() {
        log(EVENT_GIVE_UP)
    }
}
