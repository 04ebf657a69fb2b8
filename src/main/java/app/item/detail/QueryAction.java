/*
 * Item event carrying one query string, fixed at construction and read back unchanged.
 */
package app.item.detail;

public final class QueryAction extends ItemEvent {
    private final String query;

    public QueryAction(String query) {
        super();
        this.query = query;
    }

    public final String getQuery() {
        return this.query;
    }
}
