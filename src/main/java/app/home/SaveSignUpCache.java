/*
 * ScreenDestination subclass without fields of its own, built through a public no-argument
 * constructor.
 */
package app.home;

public final class SaveSignUpCache extends ScreenDestination {
    public SaveSignUpCache() {
        super();
    }
}
