package zendesk.android.internal.proactivemessaging.model

import serializers.FallbackEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ConditionFunction.ConditionFunctionSerializer::class)
internal enum class ConditionFunction {
    AND,
    /**
     * Target for function names this build does not recognise, so callers must handle it.
     */
    UNKNOWN;

    // Values not known to this enum decode as UNKNOWN.
    object ConditionFunctionSerializer : FallbackEnumSerializer<ConditionFunction>(ConditionFunction.entries.toTypedArray(), UNKNOWN)
}
