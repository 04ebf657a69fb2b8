/*
 * ActionDestination carrying a min and a max long. The constructor takes them in that order and
 * stores both without comparing them.
 */
package app.home;

public final class SetPriceRange extends ActionDestination {
    private final long max;
    private final long min;

    public SetPriceRange(long min, long max) {
        super();
        this.min = min;
        this.max = max;
    }

    public final long getMax() {
        return this.max;
    }

    public final long getMin() {
        return this.min;
    }
}
