/*
 * A SectionBase action carrying one immutable flag that asks for the enabled or disabled state.
 */
package app.action;

public final class EnabledToggle extends SectionBase {

    private final boolean enabled;

    public EnabledToggle(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
