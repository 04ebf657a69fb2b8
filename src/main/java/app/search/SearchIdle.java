/*
 * A singleton RefillForSubscriptionEvent created once in the static block; callers use INSTANCE.
 */
package app.search;

public final class SearchIdle extends RefillForSubscriptionEvent {
    public static final SearchIdle INSTANCE;

    private SearchIdle() {
        super();
    }

    static {
        SearchIdle instance = new SearchIdle();
        INSTANCE = instance;
    }
}
