package zendesk.android.internal.proactivemessaging.model

import serializers.FallbackEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ExpressionType.ExpressionTypeSerializer::class)
internal enum class ExpressionType {
    CALL,
    /**
     * Target for unrecognised expression types; keep it in entries so the serializer can return
     * it.
     */
    UNKNOWN;

    // Values not known to this enum decode as UNKNOWN.
    object ExpressionTypeSerializer : FallbackEnumSerializer<ExpressionType>(ExpressionType.entries.toTypedArray(), UNKNOWN)
}
