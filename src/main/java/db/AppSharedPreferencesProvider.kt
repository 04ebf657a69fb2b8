package db

import android.content.Context
import android.content.SharedPreferences
import storage.LocalStore

/**
 * The app's own shared preferences (the default file of the package).
 */
class AppSharedPreferencesProvider(context: Context) : LocalStore {
    val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
