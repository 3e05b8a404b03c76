/*
 * Holds one learning entry; reference and thumb_url may be null.
 */
package com.alvaza.learning.bean

data class LearningBean(
    val content: String,
    val pic_url: String,
    val ratio: String,
    val reference: String?,
    val tag: String,
    val thumb_url: String?
)
