package app.history.state;

/**
 * MfaState carrying a single boolean flag fixed at construction.
 */
public final class DisabledState extends MfaState {
    private final boolean enabled;

    public DisabledState(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
