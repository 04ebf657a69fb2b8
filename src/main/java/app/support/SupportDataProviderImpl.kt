/*
 * Caches the support-email payload, an address plus a body of user and device details with HTML
 * line breaks, and drops it whenever the observed auth state changes. The init block starts a
 * background collection of the login state that feeds UserStateCollector, while loadSupportData
 * returns the cached value or calls buildSupportData. The collector and callers share supportData
 * and stateVersion. The collector clears the cache and bumps the version under the object lock,
 * and a finished build is stored only if the version it read at its start is still current.
 */
package app.support

import android.os.Build
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.market.model.AuthState
import app.market.model.SupportData
import app.market.model.User2
import app.scope.AppCoroutineScope
import app.user.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SupportDataProviderImpl(
    private val supportEmail: String,
    applicationScope: AppCoroutineScope,
    dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : SupportDataProvider {

    /**
     * Last seen auth state. Because it starts as null, a first emission of null resets nothing.
     */
    private var userState: AuthState? = null
    @Volatile
    private var supportData: SupportData? = null
    /**
     * Incremented whenever the cache must not take a build that is in flight.
     */
    @Volatile
    private var stateVersion: Int = 0

    init {
        applicationScope.launch(context = dispatchers.background) {
            userManager
                .observeLoginState()
                .collect(UserStateCollector())
        }
    }

    override suspend fun loadSupportData(): SupportData {
        TelemetryController.instance.logger.log(null)
        // Builds only on a cache miss. Later calls return the same instance until an auth state
        // change clears it. A build that overlaps such a change is not cached.
        val data = supportData ?: run {
            // Example: a caller reads version 3 and starts building, then a login emits a new
            // state, which sets the version to 4 and clears the cache. When the build finishes, 3
            // != 4, so it is not stored, though this caller still returns it. Two callers that
            // miss at once each build and return their own object.
            val version = stateVersion
            buildSupportData().also { built ->
                synchronized(this@SupportDataProviderImpl) {
                    if (version == stateVersion) supportData = built
                }
            }
        }
        return data
            .also { TelemetryController.instance.logger.log("supportData = $it") }
    }

    private suspend fun buildSupportData(): SupportData {
        // A failed profile request is reported as a logged-out user and is not cached
        val user: User2? = try {
            userManager.getUser()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            TelemetryController.instance.logger.log("Failed to load user: $e")
            // Bumping the version stops loadSupportData from caching this logged-out result, so
            // the next call retries getUser. Any other build in flight at this moment is not
            // cached either.
            synchronized(this@SupportDataProviderImpl) { stateVersion++ }
            null
        }

        val supportData = SupportData(
            emailAddress = supportEmail,
            emailBody = buildString {
                append("Client type: ")
                append(NATIVE_APP_CLIENT_TYPE)
                append("<br/>")

                append("User ID: ")
                append(user?.id ?: "N/A (Logged out)")
                append("<br/>")

                append("Wallet: ")
                append(user?.publicKey ?: "N/A (Logged out)")
                append("<br/>")

                append("Device manufacturer: ")
                append(Build.MANUFACTURER)
                append("<br/>")

                append("Device model: ")
                append(Build.MODEL)
                append("<br/>")

                append("Hardware: ")
                append(Build.HARDWARE)
                append("<br/>")

                append("Supported ABIs: ")
                append(Build.SUPPORTED_ABIS.joinToString(", "))
                append("<br/>")

                append("OS type: ")
                append(OS_TYPE)
                append("<br/>")

                append("OS version: ")
                append(Build.VERSION.RELEASE)
                append("(${Build.VERSION.SDK_INT})")
                append("<br/>")

                append("Application version: ")
                append("2.1.39")
                append("(25070101)")
                append("<br/>")
            },
        )

        TelemetryController.instance.logger.log("Support data was build: $supportData")
        return supportData
    }

    private inner class UserStateCollector : FlowCollector<AuthState?> {
        override suspend fun emit(value: AuthState?) {
            onUserStateChanged(value)
        }

        private fun onUserStateChanged(newUserState: AuthState?) {
            TelemetryController.instance.logger.log("Old user state: $userState, new user state: $newUserState")
            synchronized(this@SupportDataProviderImpl) {
                // Equal states, such as a repeated emission, keep the cache. The version bump also
                // stops any build started under the old state from being cached.
                if (newUserState != userState) {
                    TelemetryController.instance.logger.log("Reset support data")
                    supportData = null
                    stateVersion++
                }
                userState = newUserState
            }
        }
    }

    companion object {
        private const val NATIVE_APP_CLIENT_TYPE = "Acme Android Native Application"
        private const val OS_TYPE = "Android"
    }
}
