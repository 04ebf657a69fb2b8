/*
 * Registers device data with Checkout Risk and returns the device session id inside a Result. The
 * remote config and the public key are derived lazily on first use, and one Risk instance is
 * created and cached in risk. registerDevice turns a failed setup, a failed publish or the
 * 7-second timeout into a failure result instead of throwing.
 */
package payment.checkout

import app.buildconfig.AppBuildConfig
import app.error.AuthError
import app.error.StorageError
import android.content.Context
import com.checkout.risk.PublishDataResult
import com.checkout.risk.Risk
import com.checkout.risk.RiskConfig
import com.checkout.risk.RiskEnvironment
import com.garvetor.dmarketmobile.remote.config.api.model.DPayConfig
import payments.Analytics
import config.RemoteConfig
import payconfig.DPayConfigRequest
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

class RiskServiceImpl(
    remoteConfig: RemoteConfig,
    private val context: Context,
    private val appBuildConfig: AppBuildConfig,
) : Analytics {

    private val configLazy = lazy {
        remoteConfig.getConfig(DPayConfigRequest())
    }
    /**
     * The lazy keeps the whole Result, so a failed fetch stays cached as a failure.
     */
    private val configResult: Result<DPayConfig?> by configLazy

    private val publicKeyLazy = lazy { resolvePublicKey(this) }
    private val publicKey: String by publicKeyLazy

    /**
     * Stays null until getInstance returns an instance, so a failed setup is attempted again on
     * the next call.
     */
    private var risk: Risk? = null

    override suspend fun registerDevice(deviceData: String): Result<String> = runCatching {
        publishDeviceData(deviceData)
    }

    // Reuses the cached Risk instance, creating it on first use.
    private suspend fun initRisk(): Risk = risk ?: run {
        val environment = if (appBuildConfig.isDebug) RiskEnvironment.SANDBOX else RiskEnvironment.PRODUCTION
        val config = RiskConfig(publicKey, environment)
        Risk.getInstance(context.applicationContext, config)?.also { risk = it }
            ?: throw AuthError("Risk initialization failed")
    }

    private suspend fun publishDeviceData(deviceData: String): String = withTimeout(7.seconds) {
        when (val result = initRisk().publishData(deviceData)) {
            // PublishFailure becomes a StorageError, which registerDevice returns as a failure.
            PublishDataResult.PublishFailure -> throw StorageError("Register device data failed")
            is PublishDataResult.Success -> result.deviceSessionId
        }
    }

    companion object {

        private fun resolvePublicKey(riskServiceImpl: RiskServiceImpl): String {
            // A failed or null config gives an empty key.
            return riskServiceImpl.configResult.getOrNull()?.checkoutPublicKey.orEmpty()
        }

    }
}
