/*
 * Prints a float through its decimal string as a normalized BigDecimal without exponent notation,
 * and maps a null Float to zero.
 */
package app.util

import java.math.BigDecimal

fun Float.toPlainString2(): String {
    return BigDecimal(this.toString()).normalize().toPlainString()
}

fun Float?.unboxFloatOrZero(): Float {
    return this ?: 0.0f
}
