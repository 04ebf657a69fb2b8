/*
 * A UsernameEvent carrying one immutable flag; unlike its siblings it is not a singleton.
 */
package app.viewstate;

public final class ToggleState extends UsernameEvent {
    private final boolean enabled;

    public ToggleState(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
