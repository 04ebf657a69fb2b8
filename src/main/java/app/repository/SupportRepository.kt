package app.repository

/**
 * The support chat's sign-in: the live-chat token issued for the current user.
 */
interface SupportRepository {
    suspend fun getZendeskLivechatJwt(): String
}
