/*
 * Singleton ActionDestination: the private constructor makes the static instance the only one that
 * can exist.
 */
package app.home;

public final class OpenHome extends ActionDestination {
    public static final OpenHome instance = new OpenHome();

    private OpenHome() {
        super();
    }
}
