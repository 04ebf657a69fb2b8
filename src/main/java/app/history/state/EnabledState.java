package app.history.state;

/**
 * MyItemsEvent carrying a single boolean flag fixed at construction.
 */
public final class EnabledState extends MyItemsEvent {
    private final boolean enabled;

    public EnabledState(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
