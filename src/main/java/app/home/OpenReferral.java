package app.home;

/**
 * Opens the referral screen. No fields; equality is by identity, so test with instanceof instead.
 */
public final class OpenReferral extends ActionDestination {
    public OpenReferral() {
        super();
    }
}
