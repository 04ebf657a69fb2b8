package app.history.state;

import com.garvetor.dmarketmobile.model.HistoryOptions;

/**
 * MfaState wrapping one HistoryOptions value fixed at construction.
 */
public final class HistoryOptionsState extends MfaState {
    private final HistoryOptions options;

    public HistoryOptionsState(HistoryOptions options) {
        super(null);
        this.options = options;
    }

    public final HistoryOptions getOptions() {
        return this.options;
    }
}
