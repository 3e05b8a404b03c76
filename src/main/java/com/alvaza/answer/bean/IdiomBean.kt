/*
 * Holds an idiom's direction, position and proverb strings, with a mutable coordinatesIndex.
 */
package com.alvaza.answer.bean

import java.util.ArrayList

data class IdiomBean(
    val direction:Int?,//横列 纵列
    val id:Int?,
    val position:Int?,
    var coordinatesIndex:Int? = 0,
    val proverb:ArrayList<String>?
){
    /**
     * A null direction, or any value other than 1, counts as not vertical.
     */
    fun isVertical():Boolean{
        return direction!=null && 1 == direction
    }
}
