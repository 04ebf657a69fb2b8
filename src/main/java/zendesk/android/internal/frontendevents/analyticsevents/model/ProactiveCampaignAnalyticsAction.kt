/*
 * Three analytics actions, each serialized under its lowercase SerialName instead of its constant
 * name.
 */
package zendesk.android.internal.frontendevents.analyticsevents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ProactiveCampaignAnalyticsAction {
    @SerialName("sent") SENT,

    @SerialName("opened") OPENED,

    /**
     * Encoded with an underscore, as replied_to.
     */
    @SerialName("replied_to") REPLIED_TO
}
