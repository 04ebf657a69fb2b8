/*
 * Three scope-bound calls: a job reporting to a ResultHandler, an observer of a possibly null
 * balance, and a clipboard copy reporting to UnitCallbacks.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.market.model.UserBalance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The settings, balance and clipboard calls of ClipboardActions.
 */
interface ClipboardCommands {

    fun launchAsync(scope: CoroutineScope, asyncHandler: ResultHandler): Job

    fun observe(scope: CoroutineScope, observer: (UserBalance?) -> Unit)

    fun copyToClipboard(clip: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job
}
