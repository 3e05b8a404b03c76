/*
 * Contract for a strength manager that BrainCallback observers subscribe to; getStrength defaults
 * to 0, and every other method must be implemented.
 */
package app.brain.callback

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface BrainMgr : ICMMgr, ICMObserver<BrainCallback> {

    fun isStrengthFull(): Boolean

    fun hasStrengthForRound(): Boolean

    fun setStrength(isSub: Int)

    fun getStrength(): Int = 0

    fun fetchStrength()

    fun consumeStrength()

    fun refresh()

    companion object {
        const val FULL_STRENGTH = 20
        const val ROUND_STRENGTH = 5
    }
}
