/*
 * Wraps a single nullable GameInfoBean under the gameInfo field.
 */
package com.alvaza.answer.bean

data class GameInfoListBean(
    val gameInfo: GameInfoBean?
)
