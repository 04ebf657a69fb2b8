/*
 * Keeps the Steam cookie string in shared preferences behind an in-memory copy. Saves and clears
 * update both, and reads fill the copy from preferences on first use. Callers can take the raw
 * string, a name-to-value map, or that map as a JSON object string.
 */
package app.tasks

import androidx.core.content.edit
import db.SharedPreferencesProvider
import org.json.JSONObject

class SteamCookieStore constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : SteamCookieStorage {

    private var cachedCookies: String? = null

    override suspend fun getCookieString(): String? {
        // Returns null when nothing is stored; otherwise it returns the parsed map re-encoded as
        // JSON, not the raw stored string.
        return loadCookieMap()?.let { JSONObject(it).toString() }
    }

    override suspend fun clearCookies() {
        cachedCookies = null
        sharedPreferencesProvider.sharedPreferences().edit {
            remove(KEY_STEAM_COOKIES)
        }
    }

    override suspend fun saveCookies(cookies: String) {
        cachedCookies = cookies
        sharedPreferencesProvider.sharedPreferences().edit {
            putString(KEY_STEAM_COOKIES, cookies)
        }
    }

    // The stored string holds "name=value" pairs separated by ';'.
    suspend fun loadCookieMap(): Map<String, String>? {
        val cookies = loadCookieString()
        return cookies?.split(";")
            ?.associate {
                it.split("=")
                    .let { (first, second) -> first to second }
            }
    }

    suspend fun loadCookieString(): String? {
        // A null copy means either not yet loaded or nothing stored, so an empty store reads
        // preferences on every call.
        if (cachedCookies == null) {
            cachedCookies = sharedPreferencesProvider.sharedPreferences().getString(KEY_STEAM_COOKIES, null)
        }
        return cachedCookies
    }

    companion object {
        private const val KEY_STEAM_COOKIES = "key_steam_cookies"
    }
}
