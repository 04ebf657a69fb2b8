/*
 * Singleton ActionDestination: the private constructor makes the static instance the only one that
 * can exist.
 */
package app.home;

public final class OpenMenu extends ActionDestination {
    public static final OpenMenu instance = new OpenMenu();

    private OpenMenu() {
        super();
    }
}
