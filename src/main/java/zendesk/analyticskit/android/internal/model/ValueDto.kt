/*
 * Six strings serialized by kotlinx.serialization; operatingSystemVersion is written under the key
 * OSVersion, and every other field under its own property name.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueDto(
    @SerialName("OSVersion") val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String
) {
    companion object
}
