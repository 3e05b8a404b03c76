package com.alvaza.answer.core.ranking

/** 体力类型 */
enum class PhysicalPowerType(val value: Int) {
    /**
     * Each value is a distinct single bit, so types can be OR-ed into one mask.
     */
    VIDEO(0b1), // 视频类型
    NORMAL(0b10);  // 普通类型
}
