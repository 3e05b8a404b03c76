/*
 * Holds a current strength value, defaulting to zero, and an optional countdown.
 */
package com.alvaza.brain.bean

data class BrainPowerBean(
    val cur_strength: Int = 0,
    val countdown: Int?,
)
