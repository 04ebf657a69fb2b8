package com.garvetor.dmarketmobile.model

/**
 * An AMEX card has a four-digit security code, the other schemes three; an unknown scheme takes
 * either.
 */
fun PaymentCardType.isCvvValid(cvv: String): Boolean {
    if (cvv.isEmpty() || !cvv.all { it.isDigit() }) return false
    return when (this) {
        PaymentCardType.AMEX -> cvv.length == 4
        PaymentCardType.UNKNOWN -> cvv.length in 3..4
        else -> cvv.length == 3
    }
}
