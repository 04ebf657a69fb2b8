package app.graphql;

import app.json.JsonReader;
import app.json.JsonWriter;

/**
 * Adapter for reading JSON into objects and writing them back to JSON.
 */
public interface JsonResponseAdapter {
    /**
     * The result is an untyped Object; toJson writes such values back.
     */
    Object fromJson(JsonReader reader, AdapterContext customScalarAdapters);

    void toJson(JsonWriter writer, AdapterContext customScalarAdapters, Object value);
}
