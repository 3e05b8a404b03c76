/*
 * Pairs a list of LearningBean entries with a total count.
 */
package com.alvaza.learning.bean

data class LearningData(
    val list: List<LearningBean>,
    val total: Int
)
