/*
 * Forwards each logging call to one shared writer. The clock is read first and its value passed
 * on, then the level, value, message and raw-value flag in that order, as far as the call has
 * them. The value-carrying overload stamps time through a different writer method than the other
 * calls.
 */
package app.tracing;

import rc.j_2;

public class ClockedLogAdapter extends Ec.a_2 {
    private final Yb.b_2 clock;
    private final j_2 writer;

    public ClockedLogAdapter(Yb.b_2 clock, j_2 writer) {
        this.clock = clock;
        this.writer = writer;
    }

    @Override
    public void a(Hc.b_2 level, Object value, String messageAndTargetID, boolean writeRawValue) {
        this.writer.K(this.clock.now());
        this.writer.I(level);
        this.writer.y(value);
        this.writer.P(messageAndTargetID);
        this.writer.O(writeRawValue);
    }

    @Override
    public void b(Hc.b_2 level, String messageAndTargetID, Throwable exceptionOrNull, boolean writeRawValue) {
        this.writer.J(this.clock.now());
        this.writer.I(level);
        this.writer.P(messageAndTargetID);
        this.writer.O(writeRawValue);
    }

    @Override
    public void i(Hc.b_2 level, String messageAndTargetID, boolean writeRawValue) {
        this.writer.J(this.clock.now());
        this.writer.I(level);
        this.writer.P(messageAndTargetID);
        this.writer.O(writeRawValue);
    }

    @Override
    public void k(String messageAndTargetID) {
        this.writer.J(this.clock.now());
        this.writer.P(messageAndTargetID);
    }
}
