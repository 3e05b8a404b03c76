package com.alvaza.answer.core.challenge

enum class ChallengeScene {
    NORMAL_PLAY,
    DO_TASK, // when user do a task...

    ;

    /**
     * Only NORMAL_PLAY counts as play; DO_TASK does not.
     */
    fun isPlay() = this == NORMAL_PLAY

}
