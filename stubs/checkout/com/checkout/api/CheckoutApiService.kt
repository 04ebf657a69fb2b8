// Stand-in for Checkout.com's Android SDK (Frames / Risk), which is not served here: only the members the app calls.
package com.checkout.api

import com.checkout.tokenization.model.CardTokenRequest

interface CheckoutApiService {
    fun createToken(request: CardTokenRequest)
}
