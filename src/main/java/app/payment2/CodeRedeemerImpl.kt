/*
 * Implements AccountRepository by forwarding each call to one UserRepository method on the
 * background dispatcher. Each public method hands asyncWithHandler a lambda that starts an async
 * block in the caller's scope, together with the caller's ResultHandler, and returns the Job it
 * gets back. Apart from the two constructor dependencies, no state is kept between calls.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.user.UserRepository
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class CodeRedeemerImpl(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : AccountRepository {
    /**
     * Runs resendVerification with the given code. The result comes back untyped as Deferred<*>,
     * so the handler gets whatever that call returns.
     */
    private fun CoroutineScope.asyncRedeemCode(code: String): Deferred<*> {
        return async(dispatchers.background) {
            userManager.resendVerification(code)
        }
    }

    private fun CoroutineScope.asyncRedeemSecretCode(
        secret: String,
        code: String
    ): Deferred<*> {
        return async(dispatchers.background) {
            // The arguments keep the order in which updateProfile received them, with secret
            // first.
            userManager.requestEmailChange(secret, code)
        }
    }

    private fun CoroutineScope.asyncRedeemAll(): Deferred<*> {
        return async(dispatchers.background) {
            userManager.getTwoFactorStatus()
        }
    }

    override fun loadProfile(
        code: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        return scope.asyncWithHandler({ asyncRedeemCode(code) }, asyncHandler)
    }

    override fun updateProfile(
        secret: String,
        code: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        return scope.asyncWithHandler({
            asyncRedeemSecretCode(secret, code)
        }, asyncHandler)
    }

    override fun loadSettings(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ asyncRedeemAll() }, asyncHandler)
    }

}
