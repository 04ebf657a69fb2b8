/*
 * Wraps the events list so the JSON body is an object holding an events array.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AnalyticsEventsDto(
    val events: List<AnalyticsEventDto>
)
