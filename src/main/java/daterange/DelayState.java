/*
 * Date-range event that holds a duration in milliseconds and passes null to the DateRangeEvent
 * constructor, as its sibling events do.
 */
package daterange;

public final class DelayState extends DateRangeEvent {
    private final long durationMillis;

    public DelayState(long durationMillis) {
        super(null);
        this.durationMillis = durationMillis;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }
}
