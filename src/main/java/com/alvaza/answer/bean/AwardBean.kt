/*
 * Pairs a user's ranking with a reward; only the reward is reassignable.
 */
package com.alvaza.answer.bean

data class AwardBean(
    val user_ranking:String,
    var user_reward:String
)
