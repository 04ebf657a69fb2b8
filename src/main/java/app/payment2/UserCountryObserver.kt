package app.payment2

import app.market.model.UserBalance
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observer that listens for user updates and notifies when user data is reloaded.
 *
 * @property userManager Provides user data.
 */
class UserCountryObserver(
    private val userManager: UserRepository,
) : UserObserver {

    /**
     * Observes user updates and reloads the data when a new user object is received.
     *
     * @param scope The coroutine scope in which the observation is launched.
     * @param observer The callback to invoke when reloading user data.
     */
    override fun reloadData(
        scope: CoroutineScope,
        observer: (UserBalance?) -> Unit,
    ) {
        // Collection lasts until scope is cancelled, and no Job is returned to stop it earlier.
        scope.launch {
            userManager.observeUserUpdates()
                .collect { user: UserBalance? ->
                    user ?: return@collect
                    // Null users are skipped above, so observer never receives null even though
                    // its parameter type allows it.
                    observer(user)
                }
        }
    }
}
