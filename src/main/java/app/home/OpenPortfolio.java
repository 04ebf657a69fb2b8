/*
 * Singleton ActionDestination: the private constructor makes the static instance the only one that
 * can exist.
 */
package app.home;

public final class OpenPortfolio extends ActionDestination {
    public static final OpenPortfolio instance = new OpenPortfolio();

    private OpenPortfolio() {
        super();
    }
}
