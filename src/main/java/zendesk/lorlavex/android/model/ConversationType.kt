package zendesk.lorlavex.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the type of a conversation
 * @property PERSONAL a personal conversation
 * @property GROUP a group conversation
 */
@Serializable
internal enum class ConversationType {
    @SerialName("personal")
    PERSONAL,

    /**
     * Wire value is "sdkGroup", so decoding plain "group" fails for this constant.
     */
    @SerialName("sdkGroup")
    GROUP,
}
