package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.user.UserRepository
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class UserDataRefresher(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) {

    /**
     * This runs loadAccountRemovalReasons on the background dispatcher and hands the deferred to
     * asyncWithHandler with the caller's handler.
     */
    fun refreshUser(scope: CoroutineScope, handler: ResultHandler) =
        scope.asyncWithHandler({ loadUserAsync(this) }, handler)


    private fun loadUserAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            userManager.loadAccountRemovalReasons()
        }
}
