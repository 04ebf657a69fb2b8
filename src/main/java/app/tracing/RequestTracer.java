/*
 * Records a request's lifecycle on one shared sink and notifies listeners. Each event method reads
 * the clock once and writes the domain, time and payload onto the sink. dispatchResult then stamps
 * the result and calls the default listener, followed by the optional one. Requests and releases
 * also mark visibility when visibilityEnabled is set, while errors always mark invisible. Every
 * call changes the same sink object, and close ends in dispose.
 */
package app.tracing;

import java.io.Closeable;

import lc.F_2;

import rc.e_2;
import rc.i_2;
import rc.j_2;
import rc.n_2;

public class RequestTracer extends rc.a_2 implements Closeable, F_2 {
    private final Yb.b_2 clock;
    private final j_2 sink;
    private final boolean visibilityEnabled;
    private final i_2 defaultListener;
    private i_2 listener = null;

    /**
     * Visibility tracking defaults to on.
     */
    public RequestTracer(Yb.b_2 clock, j_2 sink, i_2 defaultListener) {
        this(clock, sink, defaultListener, true);
    }

    public RequestTracer(Yb.b_2 clock, j_2 sink, i_2 defaultListener, boolean visibilityEnabled) {
        this.clock = clock;
        this.sink = sink;
        this.defaultListener = defaultListener;
        this.visibilityEnabled = visibilityEnabled;
    }

    private void markInvisible(j_2 tracer, long time) {
        tracer.R(false);
        tracer.L(time);
        this.dispatchVisibility(tracer, n_2.INVISIBLE);
    }

    private void dispatchResult(j_2 tracer, e_2 result) {
        tracer.H(result);
        defaultListener.b(tracer, result);

        // Reading the field into a local once means the null check and the call see the same
        // listener.
        i_2 listener = this.listener;
        if (listener != null) {
            listener.b(tracer, result);
        }
    }

    private void dispatchVisibility(j_2 tracer, n_2 visibility) {
        defaultListener.a(tracer, visibility);

        i_2 listener = this.listener;
        if (listener != null) {
            listener.a(tracer, visibility);
        }
    }

    public void dispose() {
        this.sink.w();
    }

    @Override
    public void a(String domain, Object o) {
        // The cast throws ClassCastException when the value is not a Cc.i_2.
        reportIntermediate(domain, (Cc.i_2)o);
    }

    @Override
    public void c(String domain, Object o, rc.b_2.a_2 scheduleEvent) {
        reportSuccess(domain, (Cc.i_2)o, scheduleEvent);
    }

    @Override
    public void close() {
        dispose();
    }

    @Override
    public void d(String domain, rc.b_2.a_2 scheduleEvent) {
        // Release records the domain and result but no timestamp of its own; now is used only when
        // visibility marking runs.
        long now = this.clock.now();
        j_2 tracer = this.sink;
        tracer.F(scheduleEvent);
        tracer.B(domain);
        this.dispatchResult(tracer, e_2.RELEASED);

        if (this.visibilityEnabled) {
            this.markInvisible(tracer, now);
        }
    }

    public void markVisible(j_2 tracer, long time) {
        tracer.R(true);
        tracer.Q(time);
        this.dispatchVisibility(tracer, n_2.VISIBLE);
    }

    @Override
    public void j(String domain, Throwable throwable, rc.b_2.a_2 scheduleEvent) {
        // A single clock read feeds both the error timestamp and markInvisible, so the two
        // recorded times are identical.
        long now = this.clock.now();
        j_2 tracer = this.sink;
        tracer.F(scheduleEvent);
        tracer.z(now);
        tracer.B(domain);
        tracer.E(throwable);
        this.dispatchResult(tracer, e_2.ERROR);

        // Unlike request and release, an error marks invisible whatever visibilityEnabled says.
        this.markInvisible(tracer, now);
    }

    @Override
    public void m(String domain, Object param, rc.b_2.a_2 scheduleEvent) {
        // One clock read serves the request time and, when enabled, the visible time.
        long now = this.clock.now();
        j_2 tracer = this.sink;
        tracer.x();
        tracer.D(now);
        tracer.B(domain);
        tracer.y(param);
        tracer.F(scheduleEvent);
        this.dispatchResult(tracer, e_2.REQUESTED);

        if (this.visibilityEnabled) {
            this.markVisible(tracer, now);
        }
    }

    @Override
    public void onDraw() {

    }

    @Override
    public void p(boolean visible) {
        // This manual toggle ignores visibilityEnabled and reads the clock at call time.
        if (visible) {
            this.markVisible(this.sink, this.clock.now());
        } else {
            this.markInvisible(this.sink, this.clock.now());
        }
    }

    public void reportSuccess(String domain, Cc.i_2 responseEntry, rc.b_2.a_2 scheduleEvent) {
        // The same clock value goes to both A and J, so the two recorded times match.
        long now = this.clock.now();
        j_2 successEntry = this.sink;
        successEntry.F(scheduleEvent);
        successEntry.A(now);
        successEntry.J(now);
        successEntry.B(domain);
        successEntry.G(responseEntry);
        this.dispatchResult(successEntry, e_2.SUCCESS);
    }

    public void reportIntermediate(String domain, Cc.i_2 responseEntry) {
        // Intermediate results pass no schedule event, unlike success and error.
        long now = this.clock.now();
        j_2 intermediateEntry = this.sink;
        intermediateEntry.C(now);
        intermediateEntry.B(domain);
        intermediateEntry.G(responseEntry);
        this.dispatchResult(intermediateEntry, e_2.INTERMEDIATE_AVAILABLE);
    }
}
