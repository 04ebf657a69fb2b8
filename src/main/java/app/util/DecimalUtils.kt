/*
 * Formats doubles with up to two optional decimals, or exactly two, and maps a null Double to
 * zero.
 */
package app.util

import java.text.DecimalFormat

fun formatDecimal(number: Double, indicateOnePoint: Boolean): String {
    val format = "0.##".takeIf { !indicateOnePoint } ?: "0.00"

    return DecimalFormat(format).format(number)
}

fun Double?.unboxOrZero(): Double {
    return this ?: 0.0
}
