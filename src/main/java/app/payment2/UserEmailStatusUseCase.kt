package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.ActivityStatus
import app.user.UserRepository
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * Use case for fetching and processing the email verification and status for a user.
 *
 * @property applicationDispatchers Provides the background dispatcher for coroutines.
 * @property userManager Manages the user's information and verification status.
 */
class UserEmailStatusUseCase(
    private val applicationDispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) {

    /**
     * Fetches the email status for the user.
     *
     * @param scope The coroutine scope in which the fetching is launched.
     * @param asyncHandler The callback handler for the fetching operation.
     * @return A [Job] representing the coroutine for fetching the email status.
     */
    fun fetchEmailStatus(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The Job is returned at once. The user and status requests run on the background
        // dispatcher.
        return scope.asyncWithHandler(
            deferredFunction = {
                async(applicationDispatchers.background) {
                    val user = userManager.getUser(false)
                    // Both a null email and an empty email count as not set.
                    val isEmailSet = !user.email.isNullOrEmpty()
                    val isEmailVerified = user.isEmailVerified
                    // The deletion status is only requested for a set and verified email
                    val isDeleteInitiated = if (!isEmailSet || !isEmailVerified) {
                        // If the email is missing or unverified, loadLanguages is never called.
                        // For example, an empty email marked verified still gives false with no
                        // second request.
                        false
                    } else {
                        // Any status other than ACTIVE counts as not initiated.
                        userManager.loadLanguages() == ActivityStatus.ACTIVE
                    }
                    // isDeleteInitiated is true only when isEmailSet and isEmailVerified are both
                    // true.
                    UserEmailData(
                        isEmailSet = isEmailSet,
                        isEmailVerified = isEmailVerified,
                        isDeleteInitiated = isDeleteInitiated,
                        email = user.email,
                    )
                }
            },
            asyncHandler = asyncHandler,
        )
    }

    /**
     * Data class that represents the email verification status of a user.
     *
     * @property isEmailSet Indicates whether the user has an email set.
     * @property isEmailVerified Indicates whether the user's email has been verified.
     * @property isDeleteInitiated Indicates whether deletion has been initiated.
     * @property email The user's email, which the confirm step shows and resends to.
     */
    data class UserEmailData(
        val isEmailSet: Boolean,
        val isEmailVerified: Boolean,
        val isDeleteInitiated: Boolean,
        val email: String? = null,
    )
}
