/*
 * DateRangeEvent carrying a position in milliseconds, set at construction and read back through
 * getPositionMillis.
 */
package daterange;

public final class Position extends DateRangeEvent {
    private final long positionMillis;

    public Position(long positionMillis) {
        super(null);
        this.positionMillis = positionMillis;
    }

    public final long getPositionMillis() {
        return this.positionMillis;
    }
}
