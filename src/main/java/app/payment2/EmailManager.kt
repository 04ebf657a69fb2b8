/*
 * Wraps UserRepository calls as AuthTokenRepository operations. Each email operation goes through
 * launchWithHandler with the caller's UnitCallbacks, and the repository call itself runs in a
 * launch on the background dispatcher. Streamed user state reaches the caller through a
 * FlowCollector.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.market.model.User2
import app.user.UserRepository
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EmailManager(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : AuthTokenRepository {

    override fun hasToken(): Boolean = userManager.isLoggedIn()

    override fun refreshTokens(
        scope: CoroutineScope,
        observer: (User2?) -> Unit
    ) {
        // No dispatcher is given, so collection runs on the scope's own context. It lasts until
        // the scope is cancelled or the flow completes, and null values reach the observer
        // unchanged.
        scope.launch {
            userManager.observeKycState().collect(ObserverCollector(observer))
        }
    }

    /**
     * The block's CoroutineScope receiver is handed to launchConfirmEmail, which starts
     * verifyEmail in a background launch inside that scope.
     */
    override fun loadAuthToken(
        email: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = scope.launchWithHandler(
        { launchConfirmEmail(email, this) },
        launchHandler
    )

    override fun loadAuthStatus(email: String, scope: CoroutineScope, launchHandler: UnitCallbacks
    ) = scope.launchWithHandler(
        { launchSendEmail(email, this) },
        launchHandler
    )

    override fun loadAuthInfo(
        email: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = scope.launchWithHandler(
        { launchResendEmail(email, this) },
        launchHandler
    )

    /**
     * Nothing is returned, so callers cannot wait for clearSession to finish.
     */
    override fun clearAuthToken(scope: CoroutineScope) {
        scope.launch(dispatchers.background) {
            userManager.clearSession()
        }
    }

    /**
     * Unlike clearAuthToken, this returns the Job, so the caller can join or cancel the
     * loadPaymentMethods call.
     */
    override fun logoutAll(scope: CoroutineScope): Job = scope.launch(dispatchers.background) {
        userManager.loadPaymentMethods()
    }

    private fun launchSendEmail(email: String, scope: CoroutineScope) = scope.launch(dispatchers.background) {
        userManager.unlinkSocialAccount(email)
    }

    private fun launchResendEmail(email: String, scope: CoroutineScope) = scope.launch(dispatchers.background) {
        userManager.checkEmailAvailable(email)
    }

    private fun launchConfirmEmail(email: String, scope: CoroutineScope) = scope.launch(dispatchers.background) {
        userManager.verifyEmail(email)
    }

    private class ObserverCollector(private val observer: (User2?) -> Unit) : FlowCollector<User2?> {
        override suspend fun emit(value: User2?) {
            observer(value)
        }
    }
}
