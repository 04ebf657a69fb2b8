/*
 * Lists the supported currencies with their code, symbol and number of decimal places, and
 * converts between integer base amounts and decimal display values. Base amounts are in the
 * smallest unit. convert multiplies by the rate and divides by ten to the power of decimalPlaces,
 * and convertToBase reverses this. Both truncate extra digits.
 */
package app.currency4

import app.util.normalize
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

enum class CurrencyType2 constructor(val code: String, val symbol: String, val decimalPlaces: Int = 2) {

    USD("USD", "$"),
    EUR("EUR", "€"),
    TRY("TRY", "₺"),
    PLN("PLN", "zł"),
    GBP("GBP", "£"),
    UAH("UAH", "₴"),
    CNY("CNY", "¥"),
    KRW("KRW", "₩"),
    BRL("BRL", "R$");

    private val scale: BigDecimal by lazy { 10.0.pow(decimalPlaces.toDouble()).toBigDecimal() }

    // Cuts off extra digits, as model.currency.CurrencyType does.
    private val roundingMode = RoundingMode.DOWN

    /**
     * Example with two decimal places: amount 12345 at rate 0.9 gives 11110.5, and dividing by 100
     * and cutting to two places gives 111.10.
     */
    private fun convert(
        amount: BigDecimal,
        rate: BigDecimal,
        normalized: Boolean,
    ): BigDecimal {
        var result = amount.multiply(rate)
            .divide(scale, decimalPlaces, roundingMode)

        if (normalized) {
            result = result.normalize()
        }

        return result
    }

    fun formatValue(
        baseValue: BigDecimal,
        exchangeRate: BigDecimal,
        normalized: Boolean,
    ): String {
        return convert(baseValue, exchangeRate, normalized).toPlainString()
    }

    fun formatValueWithSign(
        baseValue: BigDecimal,
        exchangeRate: BigDecimal,
        sign: String? = "~",
        normalized: Boolean = false,
    ): String {
        val value = formatValue(baseValue, exchangeRate, normalized)

        // The sign is only shown for values converted with a rate other than one
        return when {
            // Example for EUR with sign "~": at rate 0.9 this gives "~111.10 €", and at rate one
            // it gives "€111.10".
            sign == null || exchangeRate == BigDecimal.ONE -> "$symbol$value"
            else -> "$sign$value $symbol"
        }
    }

    // Returns 0 when the value cannot be parsed or converted
    fun convertToBase(
        value: String,
        exchangeRate: BigDecimal,
    ): Long = runCatching {
        // Example: "10" at rate 3 divides to 3.33, and times 100 gives 333. A zero rate or
        // non-numeric text throws, which falls back to 0.
        value.toBigDecimal()
            .divide(exchangeRate, decimalPlaces, roundingMode)
            .multiply(scale)
            .toLong()
    }.getOrDefault(0L)

    companion object {

        fun getDefault(): CurrencyType2 = DEFAULT

        // valueOf throws for unknown names, so any unmatched code yields USD.
        fun fromCode(code: String): CurrencyType2 = runCatching { valueOf(code) }.getOrDefault(DEFAULT)

        private val DEFAULT = USD
    }
}
