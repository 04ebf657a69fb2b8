/*
 * Item event holding a start and an end in milliseconds, both fixed at construction; nothing
 * checks that start comes before end.
 */
package app.item.detail;

public final class TimeRange extends ItemEvent {
    private final long end;
    private final long start;

    public TimeRange(long startMillis, long endMillis) {
        super();
        this.start = startMillis;
        this.end = endMillis;
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getStart() {
        return this.start;
    }
}
