/*
 * A single-method callback, usable as a lambda, run on change broadcasts.
 */
package app.event

fun interface ChangeListener {
    fun onChanged()
}
