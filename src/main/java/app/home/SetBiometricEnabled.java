/*
 * ActionDestination carrying one enabled flag, fixed at construction and read back through
 * isEnabled.
 */
package app.home;

public final class SetBiometricEnabled extends ActionDestination {
    private final boolean enabled;

    public SetBiometricEnabled(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
