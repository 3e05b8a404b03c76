package app.util

/**
 * Something that hands out a stored value of the asked type.
 */
interface ValueSource {
    fun <T> read(type: Class<T>): T
}
