/*
 * Immutable record of six required strings that kotlinx.serialization encodes under their property
 * names.
 */
package zendesk.analyticskit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Value(
    val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String,
)
