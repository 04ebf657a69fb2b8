/*
 * Field-free ActionDestination whose public constructor lets callers create any number of
 * instances.
 */
package app.home;

public final class OpenWithdraw extends ActionDestination {
    public OpenWithdraw() {
        super();
    }
}
