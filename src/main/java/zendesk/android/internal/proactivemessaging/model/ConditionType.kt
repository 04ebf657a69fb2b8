package zendesk.android.internal.proactivemessaging.model

import serializers.FallbackEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ConditionType.ConditionTypeSerializer::class)
internal enum class ConditionType {
    CALL,
    /**
     * Target for unrecognised condition types; callers should treat it as unsupported, not as
     * CALL.
     */
    UNKNOWN;

    // Values not known to this enum decode as UNKNOWN.
    object ConditionTypeSerializer : FallbackEnumSerializer<ConditionType>(ConditionType.entries.toTypedArray(), UNKNOWN)
}
