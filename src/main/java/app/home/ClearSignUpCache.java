/*
 * ScreenDestination subclass without fields of its own, built through a public no-argument
 * constructor.
 */
package app.home;

public final class ClearSignUpCache extends ScreenDestination {
    public ClearSignUpCache() {
        super();
    }
}
