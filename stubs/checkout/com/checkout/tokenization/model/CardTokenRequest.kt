// Stand-in for Checkout.com's Android SDK (Frames / Risk), which is not served here: only the members the app calls.
package com.checkout.tokenization.model

class ExpiryDate(val expiryMonth: Int, val expiryYear: Int)

class Card(
    val expiryDate: ExpiryDate,
    val name: String?,
    val number: String,
    val cvv: String?,
)

class TokenDetails(val token: String)

class CardTokenRequest(
    val card: Card,
    val onSuccess: (tokenDetails: TokenDetails) -> Unit,
    val onFailure: (errorMessage: String) -> Unit,
)
