/*
 * Binds a CurrencyType2 to one exchange rate, so callers can format base amounts and parse user
 * input without passing the rate each time. Every method forwards to the type together with
 * exchangeRate. Two instances are equal only when both the type and the rate match.
 */
package app.currency4

import java.math.BigDecimal

class ConvertibleCurrency(
    val type: CurrencyType2,
    val exchangeRate: BigDecimal,
) {
    /**
     * Plain formatting defaults to normalized output, while the signed variants below default to
     * unnormalized output.
     */
    fun formatLong(
        value: Long,
        normalized: Boolean = true,
    ): String {
        return formatDecimal(value.toBigDecimal(), normalized)
    }

    fun formatDecimal(
        baseValue: BigDecimal,
        normalized: Boolean,
    ): String {
        return type.formatValue(baseValue, exchangeRate, normalized)
    }

    fun formatLongWithSign(
        value: Long,
        sign: String? = "~",
        normalized: Boolean = false,
    ): String {
        return formatDecimalWithSign(value.toBigDecimal(), sign, normalized)
    }

    fun formatDecimalWithSign(
        baseValue: BigDecimal,
        sign: String? = "~",
        normalized: Boolean = false,
    ): String {
        return type.formatValueWithSign(baseValue, exchangeRate, sign, normalized)
    }

    fun parseValue(value: String): Long {
        return type.convertToBase(value, exchangeRate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConvertibleCurrency) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (exchangeRate != other.exchangeRate) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + exchangeRate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConvertibleCurrency(type=$type, exchangeRate=$exchangeRate)"
    }

    companion object {
        /**
         * Uses USD at rate one, so signed formatting of this instance puts the symbol first and
         * shows no sign.
         */
        val DEFAULT = ConvertibleCurrency(CurrencyType2.getDefault(), BigDecimal.ONE)
    }
}
