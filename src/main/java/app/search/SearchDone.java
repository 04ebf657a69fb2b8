/*
 * Single shared instance, built in the static initializer; the private constructor blocks others.
 */
package app.search;

public final class SearchDone extends RefillForSubscriptionEvent {
    public static final SearchDone INSTANCE;

    private SearchDone() {
        super();
    }

    static {
        SearchDone instance = new SearchDone();
        INSTANCE = instance;
    }
}
