/*
 * Maps a Boolean to 1 or 0, and an Int back, where only 1 counts as true.
 */
package app.gameover

const val TRUE_VALUE = 1
const val FALSE_VALUE = 0
fun isOne(i: Int): Boolean {
    return i == TRUE_VALUE
}

fun Boolean.toInt(): Int {
    return if (this) TRUE_VALUE else FALSE_VALUE
}
