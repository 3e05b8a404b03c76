package app.brain.callback

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface BrainMgr : ICMMgr, ICMObserver<BrainCallback> {

    fun isLoading(): Boolean

    fun isVisible(): Boolean

    fun setStrength(strength: Int)

    /**
     * This default ignores setStrength and returns 0 unless overridden.
     */
    fun getStrength(): Int = 0

    fun showQuestions()

    fun hideLoading()

    fun refresh()

    companion object {
        const val DEFAULT_ITEM_LIMIT = 20
        const val DEFAULT_PAGE_SIZE = 5
    }
}
