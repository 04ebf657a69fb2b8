/*
 * Runs two user-repository calls as background async tasks: setting the device-trusted flag for an
 * email, and checking whether an email exists. Each public method hands
 * CoroutineLaunchers.asyncWithHandler a block that starts its Deferred in the scope passed to that
 * block, together with the caller's ResultHandler, and returns the launcher's Job.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class EmailTaskLauncher(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : MessageRepository {

    /**
     * Runs on the background dispatcher as a child of the given scope; the Deferred completes once
     * setDeviceTrusted returns.
     */
    private fun asyncEmailFlowWithFlag(
        email: String,
        flag: Boolean,
        scope: CoroutineScope
    ): Deferred<Unit?> = scope.async(dispatchers.background) {
        userManager.setDeviceTrusted(email, flag)
    }

    /**
     * Widened to Deferred<Any?>, so the existence result reaches the handler without a specific
     * type.
     */
    private fun asyncEmailFlow(
        email: String,
        scope: CoroutineScope,
    ): Deferred<Any?> = scope.async(dispatchers.background) {
        userManager.isEmailExisting(email)
    }

    override fun sendMessage(
        email: String,
        flag: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock = { asyncEmailFlowWithFlag(email, flag, it) },
            asyncHandler = asyncHandler,
        )
    }

    override fun loadMessages(
        email: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock  = { asyncEmailFlow(email, it) },
            asyncHandler     = asyncHandler,
        )
    }

}
