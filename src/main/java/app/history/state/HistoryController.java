/*
 * Lets callers set a millisecond time range and add or remove listeners that receive filter-holder
 * events.
 */
package app.history.state;

public interface HistoryController {
    void updateRange(long startMillis, long endMillis);

    void addListener3(HistoryListener listener);

    void removeListener2(HistoryListener listener);

    public interface HistoryListener {
        void onEvent(FilterHolderEvent event);
    }
}
