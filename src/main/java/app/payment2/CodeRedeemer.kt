/*
 * Runs two UserRepository calls on the background dispatcher. saveAddress starts changePassword
 * with the given result hash and code as a Deferred, and loadAddress starts loadPaymentMethods as
 * a plain Job. Each public method gives CoroutineLaunchers a block that builds the coroutine in
 * the scope it receives, along with the caller's handler, and returns the Job it gets back.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs the user manager calls for a result hash and code on the background dispatcher
 * and hands the resulting jobs to [CoroutineLaunchers].
 */
class CodeRedeemer(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) : AddressRepository {

    /**
     * Whatever loadPaymentMethods returns is discarded, so only completion of the Job can be
     * observed.
     */
    private fun launchUserRefresh(scope: CoroutineScope) =
        scope.launch(dispatchers.background) {
            userManager.loadPaymentMethods()
        }


    /**
     * Typed Deferred<Any?>, so the value of changePassword is returned without a specific type.
     */
    private fun asyncRedeemCode(resultHash: String, code: String, scope: CoroutineScope): Deferred<Any?> =
        scope.async(dispatchers.background) {
           userManager.changePassword(resultHash, code)
        }



    override fun saveAddress(
        resultHash: String,
        code: String,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { coroutineScope -> asyncRedeemCode(resultHash, code, coroutineScope) },
            asyncHandler
        )

    override fun loadAddress(
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job =
        CoroutineLaunchers.launchWithHandler(
            scope,
            { coroutineScope -> launchUserRefresh(coroutineScope) },
            launchHandler
        )
}
