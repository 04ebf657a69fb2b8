/*
 * Turns card details into a payment token through the Checkout API service and returns the token
 * string. Setup is built lazily in a chain: the first use of service needs publicKey, which reads
 * config, which fetches DPayConfig from remote config, so none of it runs before the first
 * tokenize call. tokenize checks the expiry digit counts, then turns the callback-based
 * createToken into a coroutine, all under a 7-second timeout.
 */
package payment.checkout

import app.buildconfig.AppBuildConfig
import app.error.NetworkError
import app.error.ParseError
import app.error.ValidationError
import app.logging.TelemetryBootstrap
import android.content.Context
import com.checkout.CheckoutApiServiceFactory
import com.checkout.api.CheckoutApiService
import com.checkout.base.model.Environment
import com.checkout.tokenization.model.Card
import com.checkout.tokenization.model.CardTokenRequest
import com.checkout.tokenization.model.ExpiryDate
import com.checkout.tokenization.model.TokenDetails
import com.garvetor.dmarketmobile.remote.config.api.model.DPayConfig
import cards.CardNumberUtils
import app.checkout.TokenizationService
import config.RemoteConfig
import payconfig.DPayConfigRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

class CardTokenizer(
    context: Context,
    remoteConfig: RemoteConfig,
    private val appBuildConfig: AppBuildConfig,
) : TokenizationService {

    /**
     * Each lazy passes this so the companion helpers can read the other delegates; configLazy
     * caches even a null result, so a failed fetch is not retried for this instance.
     */
    private val configLazy = lazy { fetchPayConfig(remoteConfig) }
    private val publicKeyLazy = lazy { resolvePublicKey(this) }
    private val serviceLazy = lazy { createApiService(this, context) }


    override suspend fun tokenize(
        name: String,
        number: String,
        month: Int,
        year: Int,
        cvv: String
    ): String = withTimeout(7.seconds) {
        // Only the digit count is checked: 12 and 13 pass, 123 fails; a year of 25 fails, a
        // four-digit year passes.
        if (month.toString().length > 2) throw ParseError("Expiry month $month is not valid, format should be 'MM'")
        if (year.toString().length != 4) throw ParseError("Expiry year $year is not valid, format should be 'yyyy'")
        try {
            requestToken(name, number, month, year, cvv).token
        } catch (t: Throwable) {
            // Any failure from the request, including the ValidationError from the error callback,
            // is wrapped here in another ValidationError.
            throw ValidationError("Token creation has been failed", t)
        }
    }

    private val publicKey: String by publicKeyLazy

    /**
     * Null when the remote config fetch fails, which makes publicKey an empty string.
     */
    private val config: DPayConfig? by configLazy

    private val service: CheckoutApiService by serviceLazy

    /**
     * Suspends until createToken calls back: on success it resumes with the token details; on
     * error it logs the message and resumes with a ValidationError.
     */
    private suspend fun requestToken(
        name: String,
        number: String,
        month: Int,
        year: Int,
        cvv: String,
    ): TokenDetails = suspendCancellableCoroutine { continuation ->
        service.createToken(
            CardTokenRequest(
                Card(
                    ExpiryDate(month, year),
                    name,
                    CardNumberUtils.pattern.replace(number, ""),
                    cvv,
                ),
                { details ->
                    continuation.resume(details)
                },
                { errorMessage ->
                    TelemetryBootstrap.logger.error(errorMessage)
                    continuation.resumeWithException(ValidationError(errorMessage))
                },
            )
        )
    }

    companion object {

        private fun createApiService(cardTokenizer: CardTokenizer, context: Context): CheckoutApiService {
            // Debug builds use the sandbox environment; all other builds use production.
            val environment = if (cardTokenizer.appBuildConfig.isDebug) Environment.SANDBOX else Environment.PRODUCTION
            return CheckoutApiServiceFactory.create(
                cardTokenizer.publicKey,
                environment,
                context.applicationContext,
            )
        }

        private fun resolvePublicKey(cardTokenizer: CardTokenizer): String {
            return cardTokenizer.config?.checkoutPublicKey.orEmpty()
        }

        private fun fetchPayConfig(remoteConfig: RemoteConfig): DPayConfig? {
            return remoteConfig.getConfig(DPayConfigRequest()).getOrNull()
        }

    }
}
