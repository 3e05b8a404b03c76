/*
 * One points ranking entry: only user_score can be changed, and user_reward has no fixed type.
 */
package com.alvaza.answer.bean

data class IntegralRankingBean(
    val user_ranking: String?,
    val user_name: String?,
    val user_avatar: String?,
    var user_score: Int,
    val user_reward: Any?
)
