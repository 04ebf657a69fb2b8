/*
 * Event state carrying history options; the reference is final, so it never changes after
 * construction, though null is accepted as given.
 */
package app.history.state;

import com.garvetor.dmarketmobile.model.HistoryOptions;

/**
 * MyItemsEvent wrapping one HistoryOptions value fixed at construction.
 */
public final class HistoryOptionsState extends MyItemsEvent {
    private final HistoryOptions options;

    public HistoryOptionsState(HistoryOptions options) {
        super();
        this.options = options;
    }

    public final HistoryOptions getOptions() {
        return this.options;
    }
}
