package app.json.path

import app.graphql.JsonValue
import json.JsonElement
import json.JsonWriter
import java.io.IOException

/**
 * A [JsonWriter] decorator that records the JSON path at the moment each value is passed to [writeValue]
 * and writes a null in its place.
 *
 * After serialization is complete, [pathValues] holds the path → value mapping for all values
 * passed to [writeValue].
 */
class PathRecordingWriter(
    private val wrappedWriter: JsonWriter,
) : JsonWriter {

    private val _pathValues = mutableMapOf<String, JsonValue>()
    /**
     * This is a read-only view of the live map, not a copy, so it also shows entries added after
     * it is read.
     */
    val pathValues: Map<String, JsonValue> get() = _pathValues

    override val path: String get() = wrappedWriter.path

    override fun writeValue(value: JsonValue): PathRecordingWriter = apply {
        // The key is read before the null is written. A second value at the same path replaces the
        // earlier entry.
        _pathValues[wrappedWriter.path] = value
        // A null fills the slot so the output keeps its shape wherever a value was recorded.
        wrappedWriter.nullValue()
    }

    // Delegate all other methods to the wrapped writer

    override fun beginObject(): PathRecordingWriter = apply { wrappedWriter.beginObject() }

    override fun endObject(): PathRecordingWriter = apply { wrappedWriter.endObject() }

    override fun beginArray(): PathRecordingWriter = apply { wrappedWriter.beginArray() }

    override fun endArray(): PathRecordingWriter = apply { wrappedWriter.endArray() }

    override fun name(name: String): PathRecordingWriter = apply { wrappedWriter.name(name) }

    /**
     * Values written here or through the value* methods are passed through and never recorded.
     * Only writeValue records.
     */
    override fun writeJsonElement(value: JsonElement): PathRecordingWriter =
        apply { wrappedWriter.writeJsonElement(value) }

    override fun valueString(value: String): PathRecordingWriter = apply { wrappedWriter.valueString(value) }

    override fun valueInt(value: Int): PathRecordingWriter = apply { wrappedWriter.valueInt(value) }

    override fun valueLong(value: Long): PathRecordingWriter = apply { wrappedWriter.valueLong(value) }

    override fun valueDouble(value: Double): PathRecordingWriter = apply { wrappedWriter.valueDouble(value) }

    override fun valueBoolean(value: Boolean): PathRecordingWriter = apply { wrappedWriter.valueBoolean(value) }

    override fun nullValue(): PathRecordingWriter = apply { wrappedWriter.nullValue() }

    @Throws(IOException::class)
    override fun close() {
        wrappedWriter.close()
    }
}
