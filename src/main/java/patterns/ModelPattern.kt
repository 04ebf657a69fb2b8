package patterns

import config.RemoteConfigKey
import kotlinx.serialization.json.Json

/**
 * A remote config parameter whose value is JSON: [parse] turns the parameter's text into [T].
 */
interface ModelPattern<T> {

    val key: RemoteConfigKey

    fun parse(value: String, json: Json): T
}
