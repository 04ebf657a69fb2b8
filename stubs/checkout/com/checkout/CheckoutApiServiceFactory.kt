// Stand-in for Checkout.com's Android SDK (Frames / Risk), which is not served here: only the members the app calls.
package com.checkout

import android.content.Context
import com.checkout.api.CheckoutApiService
import com.checkout.base.model.Environment
import com.checkout.tokenization.model.CardTokenRequest

object CheckoutApiServiceFactory {

    /** Stand-in: tokenisation is not served here, so every request fails. */
    fun create(publicKey: String, environment: Environment, context: Context): CheckoutApiService =
        object : CheckoutApiService {
            override fun createToken(request: CardTokenRequest) {
                request.onFailure("Card tokenisation is not available")
            }
        }
}
