package token

/**
 * Hands out an access token for a request that has to be retried (a blocking call).
 */
interface TokenStrategy {
    fun getAccessToken(): String
}
