/*
 * Field-free ActionDestination with a public constructor, so each call makes a separate instance.
 */
package app.home;

public final class Refresh extends ActionDestination {
    public Refresh() {
        super();
    }
}
