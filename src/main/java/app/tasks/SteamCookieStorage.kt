package app.tasks

/**
 * Keeps the Steam session cookies of the signed-in user.
 */
interface SteamCookieStorage {
    suspend fun getCookieString(): String?

    suspend fun clearCookies()

    suspend fun saveCookies(cookies: String)
}
