package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AliasSelector(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) {
    fun selectAlias(scope: CoroutineScope, alias: String, launchHandler: UnitCallbacks): Job {
        return scope.launchWithHandler({ launchSelect(alias, this) }, launchHandler)
    }

    /**
     * This work runs on the network dispatcher, not background, and the alias is passed unchanged
     * to setStorefrontAlias.
     */
    private fun launchSelect(alias: String, scope: CoroutineScope) = scope.launch(dispatchers.network) {
        userManager.setStorefrontAlias(alias)
    }
}
