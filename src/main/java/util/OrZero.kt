package util

/** The value, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0

/** The value, or 0 when there is none. */
fun Float?.orZero(): Float = this ?: 0f
