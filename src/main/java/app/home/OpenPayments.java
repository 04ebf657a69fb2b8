/*
 * Singleton ActionDestination: the private constructor makes the static instance the only one that
 * can exist.
 */
package app.home;

public final class OpenPayments extends ActionDestination {
    public static final OpenPayments instance = new OpenPayments();

    private OpenPayments() {
        super();
    }
}
