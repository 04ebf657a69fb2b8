/*
 * Pairs a tokenization id with its redirect URL as one value.
 */
package app.market.model

data class PaymentMethodCreateTokenization(
    val tokenizationId: String,
    val redirectUrl: String,
)
