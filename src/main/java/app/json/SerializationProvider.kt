package app.json

import kotlinx.serialization.json.Json

/**
 * Hands out the app's one configured Json instance.
 */
interface SerializationProvider {
    val serialization: Json
}
