/*
 * ActionDestination carrying a start time and an end time as longs. The constructor takes start
 * first and stores both unchanged, without checking their order.
 */
package app.home;

public final class SetTimeRange extends ActionDestination {
    private final long endTime;
    private final long startTime;

    public SetTimeRange(long startTime, long endTime) {
        super();
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}
