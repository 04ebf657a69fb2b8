/*
 * Redeems a code by running tradeManager.removeItem(code) as a Deferred on the background
 * dispatcher. It then hands that Deferred to asyncWithHandler, which returns the Job and reports
 * the outcome through the AsyncHandler.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.selection.UserItemsRepository
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal class RedeemCodeRepository(
    private val dispatchers: CoroutineDispatchers,
    private val tradeManager: UserItemsRepository,
) : RedeemRepository {
    private fun createRedeemDeferred(redeemCode: String, scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            tradeManager.removeItem(redeemCode)
        }

    override fun redeem(redeemCode: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        // Here this is the CoroutineScope receiver that asyncWithHandler supplies to the lambda,
        // so the Deferred is created in that scope.
        return scope.asyncWithHandler(
            deferredFunction = { createRedeemDeferred(redeemCode, this) },
            asyncHandler = asyncHandler
        )
    }
}
