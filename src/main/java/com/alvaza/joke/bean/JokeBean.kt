package com.alvaza.joke.bean

/**
 * Like and dislike counts are held as strings, starting at "0".
 */
data class JokeBean(
    val id: Int,//标识
    var label: Int = 0,//标签
    var content: String = "",//内容
    var goodNum: String = "0",//点赞次数
    var badNum: String = "0",//踩次数
    var collect: Boolean = false,//是否收藏过
    var clickGood: Boolean = false,//点赞过
    var clickBad: Boolean = false//踩过
)
