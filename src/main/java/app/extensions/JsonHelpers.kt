package app.extensions

import app.json.JsonDocument

/**
 * Each opt helper turns any exception from the lookup into null instead of propagating it.
 */
fun JsonDocument.optBoolean(name: String): Boolean? = try {
    getBoolean(name)
} catch (e: Exception) {
    null
}

fun JsonDocument.optString(name: String): String? = try {
    getValue(name).toString()
} catch (e: Exception) {
    null
}

fun JsonDocument.optJsonObject(name: String): JsonDocument? = try {
    getJsonObject(name)
} catch (e: Exception) {
    null
}

fun String.toJsonObject(): JsonDocument = JsonDocument(this)
