package zendesk.lorlavex.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details the status of a conversation
 */
@Serializable
internal enum class ConversationStatus {
    /**
     * Serialized as lowercase "active"; renaming the constant leaves the wire value unchanged.
     */
    @SerialName("active")
    ACTIVE,

    @SerialName("idle")
    IDLE,
}
