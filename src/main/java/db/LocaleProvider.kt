package db

import android.content.Context
import android.content.SharedPreferences
import storage.LocalStore

/**
 * The shared preferences of the app's local settings.
 */
class LocaleProvider(context: Context) : LocalStore {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_local", Context.MODE_PRIVATE)

    fun getSharedPreferences(): SharedPreferences = preferences
}
