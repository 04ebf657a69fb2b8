/*
 * Wraps a UserRepository for callers that own the coroutine scope: user state is streamed to a
 * callback, and the other calls start repository work on a dispatcher without waiting for it.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.market.model.User2
import app.user.UserRepository
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountController(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) {

    /**
     * Null emissions are skipped, so the observer never receives null.
     */
    fun observeState(scope: CoroutineScope, observer: (User2)->Unit) {
        // Collection runs on the scope's own dispatcher and lasts until that scope is cancelled;
        // observer gets every emitted user.
        scope.launch { userManager.observeKycState().collect { it?.let(observer) } }
    }

    fun refresh(scope: CoroutineScope) {
        // Fire-and-forget: both the Job and getUser's result are discarded.
        scope.launch(dispatchers.background) {
            userManager.getUser(true)
        }
    }

    fun resendVerificationEmail(email: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job {
        // The lambda's receiver scope, this, is where launchResend starts its background job.
        return scope.launchWithHandler({ launchResend(email, this) }, launchHandler)
    }

    private fun launchResend(email: String, scope: CoroutineScope) = scope.launch(dispatchers.background) {
        userManager.unlinkSocialAccount(email)
    }
}
