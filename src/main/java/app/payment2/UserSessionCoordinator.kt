/*
 * Implements AuthSession by delegating to the user repository, the deep-link manager and the
 * maintenance manager. Each observe method launches a coroutine in the caller's scope that
 * collects one flow into the observer. It returns that Job, so the caller cancels observation by
 * cancelling it. refreshToken hands fetchUserData and the caller's callbacks to launchWithHandler.
 */
package app.payment2

import android.net.Uri
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.maintenance.MaintenanceManager2
import app.market.model.Maintenance
import app.market.model.User2
import app.user.UserRepository
import app.util.launchWithHandler
import deeplink.DeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navigation2.Destination

class UserSessionCoordinator(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val deepLinkManager: DeepLinkManager,
    private val maintenanceManager: MaintenanceManager2,
) : AuthSession {

    override fun isLoggedIn(): Boolean = userManager.isLoggedIn()

    override fun observeUser(scope: CoroutineScope, observer: (User2?) -> Unit): Job = scope.launch {
        userManager.observeKycState().collect(observer)
    }

    override fun refreshToken(
        scope: CoroutineScope,
        launchHandler: UnitCallbacks,
    ): Job = scope.launchWithHandler(
        jobFunction = ::fetchUserData,
        launchHandler = launchHandler
    )

    override fun handleDeepLink(uri: Uri) {
        deepLinkManager.handle(uri)
    }

    override fun observeMaintenance(scope: CoroutineScope, observer: (Maintenance) -> Unit): Job = scope.launch {
        // Null events are dropped here, so the observer only ever receives non-null Maintenance
        // values.
        maintenanceManager.events.filterNotNull().collect(observer)
    }

    override fun observeBackStack(scope: CoroutineScope, observer: (List<Destination>) -> Unit): Job =
        scope.launch { deepLinkManager.observeBackStack().collect(observer) }

    /**
     * Runs on the background dispatcher and returns the Deferred as a plain Job; when nobody is
     * logged in, it completes at once without fetching.
     */
    private fun fetchUserData(scope: CoroutineScope): Job = scope.async(dispatchers.background) {
        if (!userManager.isLoggedIn()) {
            TelemetryController.info("User is not logged in")
            return@async
        }
        try {
            userManager.getUser(refresh = false)
            TelemetryController.info("User data has been got")
        } catch (e: Throwable) {
            TelemetryController.warn(e)
            // The error is rethrown only if the user is still logged in; if they were logged out
            // meanwhile, it is just logged as a warning.
            if (userManager.isLoggedIn()) {
                TelemetryController.error(e, "Cannot get user data")
                throw e
            }
        }
    }
}
