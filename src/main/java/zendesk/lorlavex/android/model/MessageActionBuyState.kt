package zendesk.lorlavex.android.model

import kotlinx.serialization.Serializable

/**
 * The state of a buy button message action
 */
@Serializable
internal enum class MessageActionBuyState {
    OFFERED,
    PAID,
}
