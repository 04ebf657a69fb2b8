package app.payment2

import app.market.model.User2
import kotlinx.coroutines.CoroutineScope

/**
 * Delivers the current user to a screen while its scope is active.
 */
interface UserStateSource {
    fun observeUser(scope: CoroutineScope, observer: (User2) -> Unit)
}
