/*
 * A SectionBase action that carries the HistoryOptions to show; the reference is stored as given,
 * with no null check or copy.
 */
package app.action;

import com.garvetor.dmarketmobile.model.HistoryOptions;

public final class ShowHistory extends SectionBase {

    private final HistoryOptions options;

    public ShowHistory(HistoryOptions options) {
        super();
        this.options = options;
    }

    public final HistoryOptions getOptions() {
        return this.options;
    }
}
