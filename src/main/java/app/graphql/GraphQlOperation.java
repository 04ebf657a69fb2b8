package app.graphql;

import app.json.JsonWriter;

/**
 * Base contract for GraphQL operations. It exposes operation metadata (document, name, id),
 * the adapter for the operation data and the serialization of variables.
 */
public interface GraphQlOperation extends OperationVariables {
    /**
     * GraphQL document of the operation.
     */
    String document();

    /**
     * Operation name.
     */
    String name();

    /**
     * Operation identifier.
     */
    String id();

    /**
     * Adapter for the operation response.
     */
    JsonResponseAdapter adapter();

    /**
     * Writes the variables payload for the operation.
     */
    @Override
    void serializeVariables(JsonWriter writer, AdapterContext customScalarAdapters);

    /**
     * Empty nested contract that query companions extend, so every operation kind shares one
     * common companion type.
     */
    interface Companion {
    }
}
