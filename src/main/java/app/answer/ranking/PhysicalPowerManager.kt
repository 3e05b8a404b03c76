/*
 * Stamina contract for the ranking challenge, observed through PhysicalPowerListener.
 * AnswerFragment calls refreshPhysical on resume and checks canEnterChallenge before starting.
 */
package app.answer.ranking

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * @description 排行榜体力
 */
interface PhysicalPowerManager : ICMMgr, ICMObserver<PhysicalPowerListener> {

    /**
     * 是否有体力
     */
    fun hasPower(): Boolean

    /**
     * 能否进入关卡
     */
    fun canEnterChallenge(): Boolean

    /**
     * Implementations that don't override this report 0 stamina.
     */
    fun getPower(): Int {
        return 0
    }

    fun requestStrength(isSub: Int?)
    fun refreshPhysical()

    /**
     * 每次体力恢复
     */
    fun fetchPower()

    /**
     * 体力变化
     */
    fun consumePower()


    companion object {
        const val MAX_POWER = 20
        const val POWER_STEP = 5
    }

}
