package app.payment2

import app.coroutines.CoroutineDispatchers
import app.user.UserRepository

/**
 * Holds the application coroutine dispatchers and the user manager.
 *
 * @property applicationDispatchers The default coroutine dispatchers for the application.
 * @property userManager Manages user info and logic.
 */
class UserDispatchersHolder(
    private val applicationDispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
)
