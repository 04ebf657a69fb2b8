/*
 * Reads a nullable Int as a count, null giving 0.
 */
package app.util

fun Int?.unboxIntOrZero(): Int = this ?: 0
