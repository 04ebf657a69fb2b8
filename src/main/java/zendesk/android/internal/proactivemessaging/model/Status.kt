package zendesk.android.internal.proactivemessaging.model

import serializers.FallbackEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = Status.StatusSerializer::class)
internal enum class Status {
    LIVE,
    /**
     * Unrecognised statuses land here, so test for LIVE explicitly rather than for "not UNKNOWN".
     */
    UNKNOWN;

    // Values not known to this enum decode as UNKNOWN.
    object StatusSerializer : FallbackEnumSerializer<Status>(Status.entries.toTypedArray(), UNKNOWN)
}
