/*
 * Holds an answer word paired with the id of the current answer.
 */
package com.alvaza.answer.bean

data class AnswerBean(
    val answer_word:String,
    val cur_answer_id:Int
)
