/*
 * Builds a user KYC verification history by running two repository calls at the same time on the
 * network dispatcher, inside a coroutine on the background dispatcher. The resulting Deferred is
 * passed to asyncWithHandler together with a ResultHandler. launch is the only public entry point,
 * and no state is kept between calls.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserKycVerificationHistory
import app.repository.PreferencesApi
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.UserKycApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class ParallelUserLoader(
    private val dispatchers: CoroutineDispatchers,
    private val userRepository: PreferencesApi
) {

    // Starts both repository calls in parallel, then waits for the first and the second in turn.
    private fun loadPairAsync(scope: CoroutineScope): Deferred<UserKycVerificationHistory> =
        scope.async(dispatchers.background) {
            // Both child asyncs run in the outer coroutine's scope, so if either one fails, the
            // other and the outer Deferred are cancelled too.
            val first = async(dispatchers.network) { userRepository.clearSession() }
            val second = async(dispatchers.network) { userRepository.getUserStatus() }
            @Suppress("UNCHECKED_CAST")
            UserKycVerificationHistory(
                applications = first.await() as List<UserKycApplication>,
                dataRequests = second.await() as List<UserKycApplication>,
            )
        }

    fun launch(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        // The lambda's receiver scope is the parent that loadPairAsync builds its Deferred in, and
        // launch returns the Job from asyncWithHandler.
        return scope.asyncWithHandler({ loadPairAsync(this) }, asyncHandler)
    }
}
