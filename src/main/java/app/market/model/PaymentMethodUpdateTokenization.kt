/*
 * Holds the redirect URL from a payment method update, along with a token that may be null.
 */
package app.market.model

data class PaymentMethodUpdateTokenization(
    val redirectUrl: String,
    val token: String?
)
