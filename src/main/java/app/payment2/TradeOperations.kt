/*
 * Declares two requests that each start in the given scope, return their Job and report through
 * the handler passed in.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Requests of the Steam trade settings screen.
 */
interface TradeOperations {
    fun syncAsync(scope: CoroutineScope, asyncHandler: ResultHandler): Job

    fun launchTrade(tradeUrl: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job
}
