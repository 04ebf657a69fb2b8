/*
 * Serializable user action carried by each analytics event; every field is required when decoding.
 */
package zendesk.analyticskit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class UserAction(
    val category: String,
    val action: String,
    val label: String,
    val value: Value
)
