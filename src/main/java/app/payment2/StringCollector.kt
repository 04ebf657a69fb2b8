/*
 * Forwards each emitted String, null values included, unchanged to callback.
 */
package app.payment2

import kotlinx.coroutines.flow.FlowCollector

private class StringCollector(private val callback: (String?) -> Unit) : FlowCollector<String?> {
    override suspend fun emit(value: String?) { callback(value) }
}
