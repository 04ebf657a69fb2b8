package secrets

import android.annotation.SuppressLint
import android.content.Context

/**
 * Secrets kept only for the life of one process: whatever the last process left behind is wiped
 * when the app starts.
 */
object TemporarySecretsStorage {
    private const val FILE_NAME = "temporary_secrets"

    @SuppressLint("ApplySharedPref")
    fun init(context: Context) {
        context.applicationContext
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .commit()
    }
}
