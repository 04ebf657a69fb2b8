/*
 * Exposes the user repository's access token, which may be null, through getUserId.
 */
package app.payment2

import app.user.UserRepository

class CurrentUserIdProvider(
    private val userManager: UserRepository
) {
    fun getUserId(): String? = userManager.getAccessToken()
}
