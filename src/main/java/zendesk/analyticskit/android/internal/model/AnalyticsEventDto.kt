/*
 * A serializable record of one analytics event, with the user action nested.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only acceptLanguage is renamed in JSON; the other keys keep their property names.
 */
@Serializable
internal data class AnalyticsEventDto(
    val buid: String,
    val uuid: String,
    val version: String,
    val channel: String,
    val timestamp: String,
    @SerialName("accept_language") val acceptLanguage: String,
    val userAction: UserActionDto
)
