/*
 * Holds a current strength that defaults to 0 and a countdown that may be null.
 */
package com.alvaza.answer.bean

data class StrengthBean(
    val cur_strength :Int=0,
    val countdown:Int?
)
