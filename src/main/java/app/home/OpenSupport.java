/*
 * Field-free ActionDestination whose public no-argument constructor allows any number of
 * instances.
 */
package app.home;

public final class OpenSupport extends ActionDestination {
    public OpenSupport() {
        super();
    }
}
