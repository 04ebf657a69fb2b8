/*
 * Clears the stored flag recording that the subscription prompt was shown whenever the login state
 * turns to logged out, by collecting login state on the application scope from construction
 * onward.
 */
package app.user

import app.coroutines.CoroutineDispatchers
import app.market.model.AuthState
import app.scope.AppCoroutineScope
import app.storage.KeyValueStorage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubscriptionPromptTracker(
    applicationScope: AppCoroutineScope,
    dispatchers: CoroutineDispatchers,
    private val keyValueStorage: KeyValueStorage,
    userManager: UserRepository,
) : UserFlagManager {

    /**
     * Set when a flag removal starts on logout and reset to null when that removal completes.
     */
    private var promptJob: Job? = null

    companion object {
        private const val APP_WAS_SUBSCRIPTION_PROMPT_SHOWN_STATE = "was_subscription_prompt_shown"
    }

    init {
        applicationScope.launch(dispatchers.computation) {
            userManager.observeLoginState().collect { loginState ->
                // Forget that the prompt was shown once the user logs out.
                if (loginState == AuthState.LoggedOut) {
                    // Each LoggedOut emission starts a fresh removal and replaces the job
                    // reference.
                    promptJob = keyValueStorage.removeAsync(APP_WAS_SUBSCRIPTION_PROMPT_SHOWN_STATE).apply {
                        invokeOnCompletion { promptJob = null }
                    }
                }
            }
        }
    }

}
