package com.alvaza.answer.bean

/**
 * Idiom strength: physical_time is the seconds to the next recovered point.
 */
data class PhysicalBean(
    val physicalStrength: Int,
    val physical_time: Int?
)
