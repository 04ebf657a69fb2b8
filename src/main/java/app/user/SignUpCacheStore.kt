/*
 * Keeps one pending SignUpCache both in memory and in SharedPreferences as JSON under a single
 * key. save writes both copies and clear drops both. load works as a pop: it returns the memory
 * copy or the stored one, then clears both, so a second load without a save in between throws
 * WrappedException.
 */
package app.user

import androidx.core.content.edit
import app.json.SerializationProvider
import com.garvetor.dmarketmobile.data.user.model.SignUpCache
import db.SharedPreferencesProvider
import errors2.WrappedException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class SignUpCacheStore(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    kotlinxSerializationProvider: SerializationProvider,
) : SignUpCacheStore2 {
    private val json = kotlinxSerializationProvider.serialization
    /**
     * The stored copy is read at construction. A stored string that fails to decode is treated as absent.
     */
    private var cashedSignUp: SignUpCache? = loadCache()

    override fun save(tempData: SignUpCache) {
        this.cashedSignUp = tempData
        sharedPreferencesProvider.sharedPreferences()
            .edit {
                putString(SIGN_UP_DATA_KEY, json.encodeToString(tempData))
            }
    }

    override fun clear() {
        cashedSignUp = null
        sharedPreferencesProvider.sharedPreferences()
            .edit {
                remove(SIGN_UP_DATA_KEY)
            }
    }

    override fun load(): SignUpCache {
        // The stored copy is read again here because the memory copy can be null after
        // construction or clear.
        val cached = cashedSignUp ?: loadCache() ?: throw WrappedException("Nothing to pop")
        clear()
        return cached
    }

    private fun loadCache(): SignUpCache? {
        return sharedPreferencesProvider.sharedPreferences()
            .getString(SIGN_UP_DATA_KEY, null)
            ?.let {
                try {
                    // Decode failures from kotlinx.serialization are SerializationException, a
                    // subclass of IllegalArgumentException, so malformed JSON yields null here.
                    json.decodeFromString<SignUpCache?>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
    }

    companion object {
        private const val SIGN_UP_DATA_KEY = "SP_SAVED_USER_SIGN_UP_TEMP_DATA"
    }
}
