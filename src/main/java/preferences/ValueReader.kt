/*
 * Reads optional boolean and string map values through TextUtils2 decoding, falling back when
 * decoding throws.
 */
package preferences

import app.util.TextUtils2

interface ValueReader {

    fun Map<String, String>.readBooleanOrNull(key: String): Boolean? {
        return this[key]?.let { raw ->
            val strict = raw.lowercase().toBooleanStrictOrNull()
            // If decoding throws, the strict parse is used, so "TRUE" gives true and "yes" gives
            // null.
            runCatching { TextUtils2.decodeBoolean(raw) }.getOrElse { strict }
        }
    }

    fun Map<String, String>.readStringOrNull(key: String): String? {
        return this[key]?.let { raw ->
            runCatching { TextUtils2.decodeString(raw) }
                .getOrElse { raw }
        }
    }
}
