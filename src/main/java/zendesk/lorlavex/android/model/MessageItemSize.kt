package zendesk.lorlavex.android.model

import kotlinx.serialization.Serializable

/**
 * The display size of a message item
 */
@Serializable
internal enum class MessageItemSize {
    /**
     * Serialized by constant name, "COMPACT" or "LARGE"; renaming changes the wire format.
     */
    COMPACT,
    LARGE,
}
