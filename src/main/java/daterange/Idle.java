/*
 * Data-less DateRangeEvent singleton, reached only through INSTANCE because the constructor is
 * private.
 */
package daterange;

public final class Idle extends DateRangeEvent {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
