/*
 * Wraps JSONObject getters so a missing or mistyped key gives null, not an exception.
 */
package app.extensions

import org.json.JSONObject

fun JSONObject.optBoolean(name: String): Boolean? = try {
    getBoolean(name)
} catch (e: Exception) {
    null
}

fun JSONObject.optString(name: String): String? = try {
    get(name).toString()
} catch (e: Exception) {
    null
}

fun JSONObject.optJsonObject(name: String): JSONObject? = try {
    getJSONObject(name)
} catch (e: Exception) {
    null
}

/**
 * Unlike the helpers above, this throws when the text is not valid JSON.
 */
fun String.toJsonObject(): JSONObject = JSONObject(this)
