package app.payment2

import app.coroutines.AsyncHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The password calls that SellViewModel runs: change, set and recover with a key.
 */
interface NavigationHelper {
    fun searchByName(oldPassword: String, newPassword: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun searchSuggestions(password: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun searchByCategory(password: String, recoveryKey: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job
}
