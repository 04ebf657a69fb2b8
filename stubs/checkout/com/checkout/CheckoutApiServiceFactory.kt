// Stand-in for Checkout.com's Android SDK (Frames / Risk), which is not served here: only the members the app calls.
package com.checkout

import android.content.Context
import com.checkout.api.CheckoutApiService
import com.checkout.base.model.Environment
import com.checkout.tokenization.model.CardTokenRequest
import com.checkout.tokenization.model.TokenDetails
import java.util.UUID

object CheckoutApiServiceFactory {

    /**
     * Stand-in: Checkout's tokenisation API is not served here, so a card is tokenised on this machine: every
     * request gets a new opaque token (a token only names a card; nothing is charged or authorised with it).
     */
    fun create(publicKey: String, environment: Environment, context: Context): CheckoutApiService =
        object : CheckoutApiService {
            override fun createToken(request: CardTokenRequest) {
                request.onSuccess(TokenDetails("tok_" + UUID.randomUUID().toString().replace("-", "").take(26)))
            }
        }
}
