package zendesk.android.internal.proactivemessaging.model

import serializers.FallbackEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TriggerType.TriggerTypeSerializer::class)
internal enum class TriggerType {
    ON_PAGE,
    LOAD_PAGE,
    /**
     * Target for trigger kinds this build does not recognise; only ON_PAGE and LOAD_PAGE are
     * recognised.
     */
    UNKNOWN;

    // Values not known to this enum decode as UNKNOWN.
    object TriggerTypeSerializer : FallbackEnumSerializer<TriggerType>(TriggerType.entries.toTypedArray(), UNKNOWN)
}
