package app.graphql;

/**
 * Contract for GraphQL queries.
 */
public interface GraphQlQuery extends GraphQlOperation {
    /**
     * Extends the operation companion, so a query companion is also an operation companion.
     */
    interface Companion extends GraphQlOperation.Companion {
    }
}
