/*
 * Single shared instance, created in the static block through the private constructor.
 */
package app.search;

public final class SearchBusy extends RefillForSubscriptionEvent {
    public static final SearchBusy INSTANCE;

    private SearchBusy() {
        super();
    }

    static {
        SearchBusy instance = new SearchBusy();
        INSTANCE = instance;
    }
}
