/*
 * Singleton ActionDestination: the private constructor makes the static instance the only one that
 * can exist.
 */
package app.home;

public final class OpenAbout extends ActionDestination {
    public static final OpenAbout instance = new OpenAbout();

    private OpenAbout() {
        super();
    }
}
