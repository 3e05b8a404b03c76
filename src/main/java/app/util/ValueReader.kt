/*
 * Reads a value from a ValueSource using a type argument instead of a class object.
 */
package app.util

/**
 * Reified T supplies T::class.java, so callers write readAs<Foo>(source) without passing a class.
 */
inline fun <reified T> readAs(source: ValueSource) = source.read(T::class.java)
