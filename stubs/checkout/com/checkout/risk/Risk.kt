// Stand-in for Checkout.com's Android SDK (Frames / Risk), which is not served here: only the members the app calls.
package com.checkout.risk

import android.content.Context

/** Stand-in: the Risk SDK is not served, so no instance is ever made. */
class Risk private constructor() {

    suspend fun publishData(cardToken: String? = null): PublishDataResult = PublishDataResult.PublishFailure

    companion object {
        /** Stand-in: always null (the SDK is not ready). */
        suspend fun getInstance(applicationContext: Context, config: RiskConfig): Risk? = null
    }
}

class RiskConfig(val publicKey: String, val environment: RiskEnvironment)

enum class RiskEnvironment { SANDBOX, PRODUCTION }

sealed class PublishDataResult {
    data class Success(val deviceSessionId: String) : PublishDataResult()
    data object PublishFailure : PublishDataResult()
}
