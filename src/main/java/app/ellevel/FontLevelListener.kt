/*
 * Observers implement this to learn that the font level has changed.
 */
package app.ellevel

interface FontLevelListener {
    fun onFontLevelChanged()
}
