/*
 * Connects the app's remote payment configuration to the Google Pay client. A lazily fetched
 * GooglePayConfig supplies the auth methods, card networks, merchant id and per-gateway data that
 * GooglePayHelper turns into JSON requests. Gateway-specific calls look up the gateway id in
 * providerGatewayDataMap and throw when it is absent, so callers can ask isGatewayConfigured
 * first. The readiness check turns the PaymentsClient Task callback into a suspending Result under
 * a timeout, and a completed PaymentData is parsed back into GooglePayTokenData.
 */
package app.googlepay

import android.content.Context
import com.google.android.gms.common.api.ApiException
import app.buildconfig.AppBuildConfig
import app.json.SerializationProvider
import app.logging.TelemetryBootstrap
import config.RemoteConfig
import payconfig.DPayConfigRequest
import com.garvetor.dmarketmobile.google.pay.api.model.GooglePayTokenData
import com.garvetor.dmarketmobile.remote.config.api.model.DPayConfig
import googlepay.GooglePayHelper
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

internal class GooglePayGateway(
    context: Context,
    appBuildConfig: AppBuildConfig,
    private val remoteConfig: RemoteConfig,
    private val kotlinxSerializationProvider: SerializationProvider
) : GooglePayManager {

    /**
     * Each of these is built on first access. A Kotlin lazy whose initializer throws stays
     * uninitialized, so a failed config fetch is tried again on the next access.
     */
    private val json by lazy { createJson() }
    private val paymentsClient by lazy { createPaymentsClient(appBuildConfig, context) }
    private val googlePayConfig by lazy { fetchGooglePayConfig() }

    override val isQuickPurchaseEnabled: Boolean
        get() = googlePayConfig.isQuickPurchaseEnabled

    override suspend fun getTokenizationParameters(gatewayId: String): String? {
        // An unknown gateway id throws IllegalStateException through error() rather than returning
        // null. The built allowed-payment-methods JSON is returned as a string.
        val gatewayData = googlePayConfig.providerGatewayDataMap[gatewayId] ?: error("Gateway is not configured for the $gatewayId")
        return GooglePayHelper.getAllowedPaymentMethods(
            allowedAuthMethods = googlePayConfig.allowedAuthMethods,
            allowedCardNetworks = googlePayConfig.allowedCardNetworks,
            gateway = gatewayData.gateway,
            gatewayMerchantId = gatewayData.merchantId
        ).toString()
    }

    override suspend fun loadPaymentData(
        currencyCode: String,
        gatewayId: String,
        transactionId: String,
        countryCode: String,
        price: String
    ): Task<PaymentData> {
        val gatewayData = googlePayConfig.providerGatewayDataMap[gatewayId] ?: error("Gateway data is not configured for the $gatewayId")

        val paymentDataRequest = GooglePayHelper.getPaymentDataRequest(
            priceFormatted = price,
            merchantName = transactionId,
            countryCode = countryCode,
            merchantId = googlePayConfig.merchantId,
            currencyCode = currencyCode,
            allowedAuthMethods = googlePayConfig.allowedAuthMethods,
            allowedCardNetworks = googlePayConfig.allowedCardNetworks,
            gateway = gatewayData.gateway,
            gatewayMerchantId = gatewayData.merchantId,
            isImmediate = googlePayConfig.isCompleteImmediatePurchaseEnabled
        )

        // The Task is returned without being awaited, so the caller handles its completion.
        return paymentsClient.loadPaymentData(
            PaymentDataRequest.fromJson(paymentDataRequest.toString())
        )
    }

    override suspend fun checkReadyToPayWithTimeout(): Result<Boolean> {
        // Limits the readiness check to CHECK_READY_TO_PAY_TIMEOUT_SECONDS, which is 7 seconds. If
        // that expires, withTimeout throws TimeoutCancellationException instead of returning a
        // Result.
        return withTimeout(CHECK_READY_TO_PAY_TIMEOUT_SECONDS.seconds) {
            isReadyToPay()
        }
    }

    override fun isGatewayConfigured(gatewayId: String): Boolean {
        // A gateway counts as configured only when its id has an entry in the map. The other
        // gateway calls throw for exactly the ids this returns false for.
        return googlePayConfig.providerGatewayDataMap[gatewayId] != null
    }

    override suspend fun parseGooglePayToken(paymentData: PaymentData): GooglePayTokenData? {
        // Walks paymentMethodData, then tokenizationData, then token in the PaymentData JSON, and
        // org.json throws JSONException if any key is missing. The token is itself a JSON string,
        // which the shared Json instance decodes.
        val paymentMethodData = JSONObject(paymentData.toJson())
            .getJSONObject("paymentMethodData")
            .getJSONObject("tokenizationData")
            .getString("token")
        return json.decodeFromString<GooglePayTokenData>(paymentMethodData)
    }

    // Failures are delivered as a failed Result instead of being thrown.
    private suspend fun isReadyToPay(): Result<Boolean> {
        val isReadyToPayJson = GooglePayHelper.getCardPaymentDataRequest(
            allowedAuthMethods = googlePayConfig.allowedAuthMethods,
            allowedCardNetworks = googlePayConfig.allowedCardNetworks
        )
        // The continuation is resumed exactly once on each path. It resumes right away when no
        // request JSON could be built, and otherwise from the Task completion listener.
        return suspendCoroutine { continuation ->
            if (isReadyToPayJson == null) {
                continuation.resume(Result.success(false))
            } else {
                paymentsClient.isReadyToPay(
                    IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
                ).addOnCompleteListener { task ->
                    val result = runCatching { task.getResult(ApiException::class.java) }
                    // runCatching catches the ApiException named in getResult as well as any other
                    // exception, so every completion of the Task resumes the coroutine.
                    result
                        .onSuccess {
                            TelemetryBootstrap.instance.logger.info("isReadyToPay: $it")
                            continuation.resume(Result.success(it))
                        }
                        .onFailure {
                            TelemetryBootstrap.instance.logger.error(it)
                            continuation.resume(Result.failure(it))
                        }
                }
            }
        }
    }

    private fun fetchGooglePayConfig(): DPayConfig.GooglePayConfig {
        // getOrThrow passes a remote config failure on to whichever member first reads
        // googlePayConfig.
        return remoteConfig.getConfig(DPayConfigRequest()).getOrThrow().googlePayConfig
    }

    private fun createJson(): Json {
        return kotlinxSerializationProvider.serialization
    }

    private fun createPaymentsClient(appBuildConfig: AppBuildConfig, context: Context): PaymentsClient {
        // Debug builds get the test client and all other builds get the production client.
        return if (appBuildConfig.isDebug) {
            GooglePayHelper.getTestClient(context)
        } else {
            GooglePayHelper.getProductionClient(context)
        }
    }

    private companion object {
        const val CHECK_READY_TO_PAY_TIMEOUT_SECONDS = 7
    }
}
