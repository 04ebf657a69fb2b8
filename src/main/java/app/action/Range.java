/*
 * A SectionBase action carrying two immutable long bounds; the constructor stores them as given
 * without checking that first is at most second, so callers must keep whatever order they rely on.
 */
package app.action;

public final class Range extends SectionBase {

    private final long first;

    private final long second;

    public Range(long first, long second) {
        super();
        this.first = first;
        this.second = second;
    }

    public final long getFirst() {
        return this.first;
    }

    public final long getSecond() {
        return this.second;
    }
}
