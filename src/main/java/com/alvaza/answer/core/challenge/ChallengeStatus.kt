/*
 * Tracks a challenge's stage; isFinish is true only for FINISH.
 */
package com.alvaza.answer.core.challenge

enum class ChallengeStatus {
    INIT, // 还未开始
    CHALLENGING, // 闯关中
    FINISH; // 闯关结束

    val isFinish: Boolean
        get() = this == FINISH
}
