package app.storage

import kotlinx.coroutines.Job

/**
 * Small key-value settings kept on the device. The suspend and Async forms do their work off the
 * caller's thread; the plain forms run on it.
 */
interface KeyValueStorage {
    suspend fun loadString(key: String?, defaultValue: String?): String?

    fun putBooleanAsync(key: String, value: Boolean): Job

    fun putStringAsync(key: String, value: String?): Job

    fun removeAsync(key: String): Job

    suspend fun loadBoolean(key: String?, defaultValue: Boolean): Boolean

    fun putIntAsync(key: String, value: Int): Job

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)
}
