/*
 * Adapts Moshi to the storage JsonSerializer interface, converting values to and from JSON through
 * an adapter for the given class.
 */
package messaging.persistence

import com.squareup.moshi.Moshi
import storage.JsonSerializer

internal class MoshiJsonSerializer(
    private val moshi: Moshi
) : JsonSerializer {

    override fun <T> deserialize(source: String, type: Class<T>): T? {
        // Any Exception while parsing yields null; serialize below catches nothing.
        return try {
            moshi.adapter(type).fromJson(source)
        } catch (e: Exception) {
            null
        }
    }

    override fun <T> serialize(data: T, type: Class<T>): String {
        return moshi.adapter(type).toJson(data)
    }
}
