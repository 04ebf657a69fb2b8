/*
 * Data-less DateRangeEvent singleton; use INSTANCE, because the constructor is private.
 */
package daterange;

public final class Stopped extends DateRangeEvent {
    public static final Stopped INSTANCE = new Stopped();

    private Stopped() {
        super(null);
    }
}
