package app.payment2

import app.coroutines.AsyncHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Redeems a promo code; the handler gets the items it gave the user.
 */
interface RedeemRepository {
    fun redeem(redeemCode: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job
}
