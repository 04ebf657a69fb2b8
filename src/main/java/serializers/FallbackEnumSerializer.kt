/*
 * Serializes an enum as its lowercase name and reads it back by matching names without regard to
 * case, so unknown or empty strings fall back to defaultValue instead of failing.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Reads an enum by its name, ignoring case; a name it does not know gives [defaultValue]. */
open class FallbackEnumSerializer<T : Enum<T>>(
    private val values: Array<T>,
    private val defaultValue: T,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(defaultValue.javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        // Lowercase output still round-trips because reading ignores case: a constant FOO is
        // written as foo and read back as FOO.
        encoder.encodeString(value.name.lowercase())
    }

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        // When names differ only by case, the first match in the order of values wins.
        return values.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: defaultValue
    }
}
