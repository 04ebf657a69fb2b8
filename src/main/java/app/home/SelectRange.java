/*
 * ActionDestination holding start and end ints as passed. The constructor takes start first, and
 * nothing checks the order of the two values.
 */
package app.home;

public final class SelectRange extends ActionDestination {
    private final int end;
    private final int start;

    public SelectRange(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }
}
