package parsing

import java.math.RoundingMode

/**
 * A decimal amount in major units as the backend sends it ("12.34") to minor units (1234).
 * Text that is not a number gives 0.
 */
fun String.parseDecimal(): Long =
    trim().toBigDecimalOrNull()
        ?.movePointRight(2)
        ?.setScale(0, RoundingMode.DOWN)
        ?.toLong()
        ?: 0L

/**
 * A fee percentage as the backend sends it ("2.5") to a Double; text that is not a number gives 0.
 */
fun String.parseFee(): Double = trim().toDoubleOrNull() ?: 0.0

/**
 * A fee percentage ("2.5") to hundredths of a percent (250), so fractional fees keep their value
 * in a Long. Text that is not a number gives 0.
 */
fun String.parsePercent(): Long =
    trim().toBigDecimalOrNull()
        ?.movePointRight(2)
        ?.setScale(0, RoundingMode.DOWN)
        ?.toLong()
        ?: 0L
