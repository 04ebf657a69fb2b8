package app.util

/**
 * A number as the backend sends it: whole values as Long, fractional ones as Double; text that is
 * not a number gives 0.
 */
fun String.parseNumber(): Number = trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() ?: 0L }
