/*
 * Declares the order operations that ItemLookupCoordinator implements. placeOrder and cancelOrder
 * return the Job of their work, while refreshOrders delivers updates through a callback.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.market.model.TargetItem
import app.market.model.UserBalance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface OrderRepository {

    fun refreshOrders(scope: CoroutineScope, observer: (UserBalance) -> Unit)

    fun placeOrder(targetItem: TargetItem, scope: CoroutineScope, asyncHandler: ResultHandler): Job

    fun cancelOrder(keyword: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job
}
