package db

import android.content.Context
import android.content.SharedPreferences
import storage.LocalStore

/**
 * The shared preferences that hold the feature toggles overridden in debug builds.
 */
class FeatureToggleSharedPreferencesProvider(context: Context) : LocalStore {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_feature_toggles", Context.MODE_PRIVATE)

    operator fun invoke(): SharedPreferences = preferences
}
