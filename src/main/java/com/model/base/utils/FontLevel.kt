package com.model.base.utils

/**
 * The font levels; name() is the stored key, scale the text size factor.
 */
enum class FontLevel(val scale: Float) {
    small(1.0f), mid(1.2f), big(1.4f)
}
