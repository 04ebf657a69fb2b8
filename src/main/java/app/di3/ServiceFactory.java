/*
 * Creates a new OpenFilterEvent on each get(), passing it the AsyncHandler returned by the stored
 * client object. Unlike the module-backed factories, newInstance calls the constructor directly
 * with no Yg.d_2.d step.
 */
package app.di3;

import core.AsyncHandler;

public final class ServiceFactory implements Yg.b_2 {
    public static ServiceFactory create(xh.a_2 clientProvider) {
        return new ServiceFactory(clientProvider);
    }

    public static OpenFilterEvent newInstance(AsyncHandler asyncHandler) {
        return new OpenFilterEvent(asyncHandler);
    }

    @Override // xh.a_2
    public OpenFilterEvent get() {
        return newInstance((AsyncHandler) this.client.get());
    }

    private final xh.a_2 client;

    public ServiceFactory(xh.a_2 clientProvider) {
        this.client = clientProvider;
    }
}
