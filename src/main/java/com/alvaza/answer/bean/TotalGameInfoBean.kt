/*
 * Holds a game's whole status, including rounds, grade, strength, progress, score and a nested
 * list of GameInfoListBean entries. Every field is nullable, so any field may be absent. Only
 * totalProgress is var, so it alone can change after construction.
 */
package com.alvaza.answer.bean

data class TotalGameInfoBean(
    val address        :String?,
    val curRoundNum      :Int?,     // 当前轮次
    val currentGrade    :Int?,     // 当前级别
    val currentGradeName:String?,  // 当前级别名称
    val data           :List<GameInfoListBean>?,
    val id             :Int?,
    val nextStage      :String?,    // 下一阶段
    val numTimes       :Int?,    // 可答次数
    val overUsers      :String?,
    val physicalStrength :Int?, // 体力
    val physicalStrengthTotal :Int?,
    val physicalTimes:Int?,
    val physical_time:Long?,
    val roundNum       :Int?,
    val roundProgress    :Int?,   // 轮次进度
    val roundTime       :Int?,    // 轮次时间
    val time            :Long?,
    var totalProgress   :Int?,
    val user_id         :Int?,
    val user_score          :Int?//  当前积分
)
