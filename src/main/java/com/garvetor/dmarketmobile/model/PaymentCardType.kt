package com.garvetor.dmarketmobile.model

import com.garvetor.dmarketmobile.R

/**
 * Card schemes the card forms tell apart by number prefix. lengths are the valid digit counts;
 * spaceIndices are the positions in the spaced text where CardNumberWatcher puts a space.
 */
enum class PaymentCardType(
    val title: String,
    val lengths: IntArray,
    val spaceIndices: IntArray,
    val icon: Int,
    private val prefixes: List<IntRange>,
) {
    VISA("visa", intArrayOf(13, 16, 19), intArrayOf(4, 9, 14, 19), R.drawable.ic_payment_card_visa, listOf(4..4)),
    MASTERCARD(
        "mastercard",
        intArrayOf(16),
        intArrayOf(4, 9, 14),
        R.drawable.ic_payment_card_mastercard,
        listOf(51..55, 2221..2720)
    ),
    AMEX("amex", intArrayOf(15), intArrayOf(4, 11), R.drawable.ic_payment_card_amex, listOf(34..34, 37..37)),
    UNKNOWN("unknown", (12..19).toList().toIntArray(), intArrayOf(4, 9, 14, 19), R.drawable.ic_payment_card_unknown, emptyList());

    fun getIconDrawable(): Int = icon

    fun maxLength(): Int = lengths.max()

    fun isLengthValid(number: String): Boolean = digitsOf(number).length in lengths

    /**
     * The Luhn check: every second digit from the right is doubled, and the sum must end in 0.
     */
    fun isLuhnValid(number: String): Boolean {
        val digits = digitsOf(number)
        if (digits.isEmpty()) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, char ->
            var digit = char - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    private fun matchesPrefix(digits: String): Boolean = prefixes.any { range ->
        val length = range.first.toString().length
        digits.length >= length && digits.substring(0, length).toInt() in range
    }

    companion object {

        private fun digitsOf(number: String) = number.filter { it.isDigit() }

        fun fromNumber(number: String): PaymentCardType {
            val digits = digitsOf(number)
            return entries.firstOrNull { it != UNKNOWN && it.matchesPrefix(digits) } ?: UNKNOWN
        }

        fun fromScheme(scheme: String): PaymentCardType =
            entries.firstOrNull { it.title.equals(scheme.trim(), ignoreCase = true) } ?: UNKNOWN

        /**
         * A card title names its scheme somewhere in the text, e.g. "Visa **** 1111".
         */
        fun fromTitle(title: String): PaymentCardType =
            entries.firstOrNull { it != UNKNOWN && title.contains(it.title, ignoreCase = true) } ?: UNKNOWN

        fun of(title: String): PaymentCardType = fromTitle(title)
    }
}
