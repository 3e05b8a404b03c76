/*
 * One popularity ranking entry: a numeric rank, alias, photo, and a non-null popularity value of
 * any type.
 */
package com.alvaza.answer.bean

data class PopularityRankingBean(
    val user_ranking: Int,
    val user_alias: String?,
    val user_photo: String?,
    val user_popularity: Any
)
