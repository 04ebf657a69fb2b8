/*
 * Implements NavigationHelper's three entry points by running a UserRepository call on the
 * background dispatcher. Each call's Deferred is built inside a lambda and handed, with the
 * caller's AsyncHandler, to asyncWithHandler. The class holds no mutable state, since its two
 * constructor values are only read.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.user.UserRepository
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class SellViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) : NavigationHelper {

    /**
     * Forwards oldPassword and newPassword to changeNickname in that order, and the lambda passes
     * its own this as the scope.
     */
    override fun searchByName(oldPassword: String, newPassword: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job =
        scope.asyncWithHandler({ changePasswordAsync(oldPassword, newPassword, this) }, asyncHandler)

    override fun searchSuggestions(password: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job =
        scope.asyncWithHandler({ setPasswordAsync(password, this) }, asyncHandler)

    override fun searchByCategory(password: String, recoveryKey: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job =
        scope.asyncWithHandler({ recoverPasswordAsync(password, recoveryKey, this) }, asyncHandler)

    /**
     * The result is typed Any, so a handler that wants the repository's value must cast it.
     */
    private fun changePasswordAsync(oldPassword: String, newPassword: String, scope: CoroutineScope): Deferred<Any> =
        scope.async(dispatchers.background) { userManager.changeNickname(oldPassword, newPassword) }

    private fun recoverPasswordAsync(password: String, recoveryKey: String, scope: CoroutineScope): Deferred<Any> =
        scope.async(dispatchers.background) { userManager.verifyPhone(password, recoveryKey) }

    private fun setPasswordAsync(password: String, scope: CoroutineScope): Deferred<Any> =
        scope.async(dispatchers.background) { userManager.requestPhoneCode(password) }

}
