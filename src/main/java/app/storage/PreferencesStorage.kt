/*
 * Stores key-value data in one private SharedPreferences file. Suspend loads switch to the storage
 * dispatcher. Async writes launch on that dispatcher in the application scope and return their
 * Job. Plain get and put methods run on the caller's thread.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.coroutines.CoroutineDispatchers
import app.scope.AppCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreferencesStorage(
    context: Context,
    private val applicationScope: AppCoroutineScope,
    private val applicationDispatchers: CoroutineDispatchers,
) : KeyValueStorage {

    /**
     * Every instance reads and writes this same named file.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE)

    /**
     * Returns defaultValue when the key is absent. The nullable key is passed through unchanged.
     */
    override suspend fun loadString(key: String?, defaultValue: String?): String? =
        withContext(applicationDispatchers.storage) {
            sharedPreferences.getString(key, defaultValue)
        }

    override fun putBooleanAsync(key: String, value: Boolean): Job =
        applicationScope.launch(applicationDispatchers.storage) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            // commit() blocks until the write finishes, which is why it runs on the storage dispatcher.
            // The returned Job completes once the write is done.
            editor.commit()
        }

    /**
     * A null value makes SharedPreferences remove the key instead of storing null.
     */
    override fun putStringAsync(key: String, value: String?): Job =
        applicationScope.launch(applicationDispatchers.storage) {
            val editor = sharedPreferences.edit()
            editor.putString(key, value)
            editor.commit()
        }

    override fun removeAsync(key: String): Job =
        applicationScope.launch(applicationDispatchers.storage) {
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.commit()
        }

    override suspend fun loadBoolean(key: String?, defaultValue: Boolean): Boolean =
        withContext(applicationDispatchers.storage) {
            sharedPreferences.getBoolean(key, defaultValue)
        }

    override fun putIntAsync(key: String, value: Int): Job =
        applicationScope.launch(applicationDispatchers.storage) {
            val editor = sharedPreferences.edit()
            editor.putInt(key, value)
            editor.commit()
        }

    /**
     * Unlike loadBoolean, this reads on the caller's thread without switching dispatcher.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * Here commit runs on the caller's thread, so the call returns only after the write has
     * finished.
     */
    override fun putBoolean(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    /**
     * Same blocking commit as putBoolean. Use putIntAsync to move the write onto the storage
     * dispatcher.
     */
    override fun putInt(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    companion object
}
