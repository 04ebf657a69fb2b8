package zendesk;

import Yg.d_2;

import bj.G_2;

import zendesk.android.internal.frontendevents.FrontendEventsApi;

/**
 * On each get call, reads a G_2 client from the stored xh.a_2 source and builds a
 * FrontendEventsApi through ZendeskModule.createFrontendEventsApi. The static create and provide
 * methods let callers skip the constructor or the factory entirely.
 */
public final class FrontendEventsApiFactory implements Yg.b_2 {
    private final ZendeskModule module;
    private final xh.a_2 clientProvider;
    public FrontendEventsApiFactory(ZendeskModule zendeskModule, final xh.a_2 myClientProvider) {
        module = zendeskModule;
        clientProvider = myClientProvider;
    }
    public static FrontendEventsApiFactory create(ZendeskModule zendeskModule, final xh.a_2 myClientProvider) {
        return new FrontendEventsApiFactory(zendeskModule, myClientProvider);
    }
    public static FrontendEventsApi provideFrontendEventsApi(ZendeskModule zendeskModule, final G_2 myClient) {
        // The module's result is passed through d_2.d and then cast, so a result of another type
        // fails here with ClassCastException.
        return (FrontendEventsApi) d_2.d(zendeskModule.createFrontendEventsApi(myClient));
    }
    @Override
    public FrontendEventsApi get() {
        // The client is read from the source at call time rather than at construction, so each get
        // sees whatever the source currently returns.
        return provideFrontendEventsApi(module, (G_2) clientProvider.get());
    }
}
