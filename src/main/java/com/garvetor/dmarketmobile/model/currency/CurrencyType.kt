package com.garvetor.dmarketmobile.model.currency

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A balance currency. Amounts are kept as Long minor units: with scale 2, 1234 is 12.34.
 */
enum class CurrencyType(
    val code: String,
    val sign: String,
    val scale: Int,
    val drawableResourceId: Int,
) : Parcelable {

    USD("USD", "$", 2, R.drawable.ic_currency_usd),
    DMC("DMC", "", 2, R.drawable.ic_currency_dmc);

    val symbol: String get() = sign

    fun toDecimal(value: Long): BigDecimal = BigDecimal.valueOf(value, scale)

    fun formatValueToString(value: Long): String = toDecimal(value).toPlainString()

    fun formatValueToDouble(value: Long): Double = toDecimal(value).toDouble()

    /**
     * The sign goes before the number and after a minus: -1234 gives "-$12.34".
     */
    fun formatValueWithSign(usdValue: Long): String {
        val text = toDecimal(usdValue).abs().toPlainString()
        return if (usdValue < 0L) "-$sign$text" else "$sign$text"
    }

    /**
     * As formatValueWithSign; normalized drops trailing fraction zeros, e.g. "$12.5" for 1250.
     */
    fun formatWithSign(value: Long, normalized: Boolean = false): String {
        if (!normalized) {
            return formatValueWithSign(value)
        }
        val text = toDecimal(value).abs().stripTrailingZeros().toPlainString()
        return if (value < 0L) "-$sign$text" else "$sign$text"
    }

    fun format(value: Long): String = formatValueWithSign(value)

    /** A zero amount with the sign ("$0.00"): what a balance reads before its amount arrives. */
    fun toDisplayString(): String = formatValueWithSign(0L)

    fun formatAmount(value: Long): String = formatValueWithSign(value)

    /**
     * Plain number without sign; wholeUnits drops the fraction, rounding down: 123456 gives "1234".
     */
    fun formatToPlainString(value: Long, wholeUnits: Boolean): String =
        if (wholeUnits) {
            toDecimal(value).setScale(0, RoundingMode.DOWN).toPlainString()
        } else {
            formatValueToString(value)
        }

    /**
     * Reads a major-unit text into minor units; unparseable text gives 0. "12.345" gives 1234.
     */
    fun parseToMinorUnits(value: String): Long =
        value.trim().toBigDecimalOrNull()?.movePointRight(scale)?.setScale(0, RoundingMode.DOWN)?.toLong() ?: 0L

    fun parse(value: String): Long = parseToMinorUnits(value)

    fun parseAmount(value: String): Long = parseToMinorUnits(value)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Resolves currency codes as the backend sends them ("USD", "usd", "DMC").
     */
    class Factory internal constructor() {

        fun parse(code: String): CurrencyType =
            entries.first { it.code.equals(code.trim(), ignoreCase = true) }

        fun parseOrDefault(code: String?): CurrencyType =
            entries.firstOrNull { it.code.equals(code?.trim(), ignoreCase = true) } ?: DEFAULT

        fun create(code: String?): CurrencyType = parseOrDefault(code)

        fun fromCode(code: String?): CurrencyType = parseOrDefault(code)

        fun default(): CurrencyType = DEFAULT

        fun current(): CurrencyType = DEFAULT

        fun getCurrent(): CurrencyType = DEFAULT
    }

    companion object {

        private val DEFAULT = USD

        val factory: Factory = Factory()

        val parser: Factory get() = factory

        val default: CurrencyType get() = DEFAULT

        fun default(): CurrencyType = DEFAULT

        fun fromValue(code: String?): CurrencyType = factory.parseOrDefault(code)

        fun fromCode(code: String?): CurrencyType = factory.parseOrDefault(code)

        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyType> = object : Parcelable.Creator<CurrencyType> {
            override fun createFromParcel(parcel: Parcel): CurrencyType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CurrencyType?> = arrayOfNulls(size)
        }
    }
}
