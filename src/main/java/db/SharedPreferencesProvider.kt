package db

import android.content.Context
import android.content.SharedPreferences
import crypto.DefaultCrypto
import storage.SettingsStore
import storage.secure.EncryptedSharedPreferences

/**
 * The encrypted shared preferences. The file and its cipher are set up on first use.
 */
class SharedPreferencesProvider(context: Context, crypto: DefaultCrypto) : SettingsStore {
    private val preferences: SharedPreferences by lazy {
        EncryptedSharedPreferences(context, "${context.packageName}_secure", crypto)
    }

    fun sharedPreferences(): SharedPreferences = preferences
}
