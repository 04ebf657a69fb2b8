/*
 * Creates a new FilterConfig on each get() from three fetched inputs: an AsyncHandler from
 * networkSource, an OpenFilterEvent from localSource and a Clock from clock. newInstance calls the
 * FilterConfig constructor directly, with no Yg.d_2.d step.
 */
package app.di3;

import core.AsyncHandler;

import time.Clock;

public final class ViewModelFactory implements Yg.b_2 {
    public static ViewModelFactory create(xh.a_2 networkSourceProvider, xh.a_2 localSourceProvider, xh.a_2 clockProvider) {
        return new ViewModelFactory(networkSourceProvider, localSourceProvider, clockProvider);
    }

    public static FilterConfig newInstance(AsyncHandler asyncHandler, OpenFilterEvent openFilterEvent, Clock clock) {
        return new FilterConfig(asyncHandler, openFilterEvent, clock);
    }

    @Override // xh.a_2
    public FilterConfig get() {
        // Each cast is checked only at this call, so a wrongly typed source throws
        // ClassCastException here.
        return newInstance((AsyncHandler) this.networkSource.get(), (OpenFilterEvent) this.localSource.get(), (Clock) this.clock.get());
    }

    private final xh.a_2 networkSource;
    private final xh.a_2 localSource;
    private final xh.a_2 clock;

    public ViewModelFactory(xh.a_2 networkSourceProvider, xh.a_2 localSourceProvider, xh.a_2 clockProvider) {
        this.networkSource = networkSourceProvider;
        this.localSource = localSourceProvider;
        this.clock = clockProvider;
    }
}
