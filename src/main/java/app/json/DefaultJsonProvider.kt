/*
 * Supplies one kotlinx Json instance, built only on first read of serialization, that tolerates
 * unknown keys, omitted nulls and enum names in any letter case.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class DefaultJsonProvider : SerializationProvider {
    private val lazyJson = lazy(::createJson)

    private val json by lazyJson

    private fun createJson(): Json {
        return Json {
            configureJson()
        }
    }

    private fun JsonBuilder.configureJson() {
        // Invalid input values, such as null for a non-null property with a default, fall back to
        // that default.
        coerceInputValues = true
        ignoreUnknownKeys = true
        explicitNulls = false
        isLenient = false
        decodeEnumsCaseInsensitive = true
    }

    override val serialization: Json
        get() = json
}
