/*
 * Wraps two UserRepository calls for an email, each in its own async on the background dispatcher,
 * and passes each to asyncWithHandler so that the ResultHandler receives the outcome.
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

class UserEmailLookup(
    private val applicationDispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) {

    private fun lookupAsync(email: String, scope: CoroutineScope): Deferred<String> =
        scope.async(applicationDispatchers.background) {
            // The String that validateCode returns becomes the value of the Deferred.
            userManager.validateCode(email)
        }

    private fun refreshAsync(email: String, scope: CoroutineScope): Deferred<Unit> =
        scope.async(applicationDispatchers.background) {
            // The trusted flag is always set to false here, and the Deferred carries only Unit.
            userManager.setDeviceTrusted(email, false)
        }

    fun launchLookup(email: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ lookupAsync(email, this) }, asyncHandler)
    }

    /**
     * Independent of launchLookup, so calling one never starts or waits for the other.
     */
    fun launchRefresh(email: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ refreshAsync(email, this) }, asyncHandler)
    }
}
