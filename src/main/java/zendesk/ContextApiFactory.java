package zendesk;

import Yg.d_2;

import android.content.Context;

/**
 * On each get call, reads a value from the stored xh.a_2 source, casts it to Context, and builds
 * the result through ZendeskModule.createContextApi.
 */
public final class ContextApiFactory implements Yg.b_2 {
    private final ZendeskModule module;
    private final xh.a_2 contextProvider;
    public ContextApiFactory(ZendeskModule zendeskModule, final xh.a_2 myContextProvider) {
        module = zendeskModule;
        contextProvider = myContextProvider;
    }
    public static ContextApiFactory create(ZendeskModule zendeskModule, final xh.a_2 myContextProvider) {
        return new ContextApiFactory(zendeskModule, myContextProvider);
    }
    /**
     * Static, so a caller holding a module and a Context can build the value without a factory;
     * get delegates here.
     */
    public static Qk.c_2 provideSdk(ZendeskModule zendeskModule, final Context myContext) {
        return (Qk.c_2) d_2.d(zendeskModule.createContextApi(myContext));
    }
    @Override
    public Qk.c_2 get() {
        // The cast throws ClassCastException if the stored source yields something other than a
        // Context.
        return provideSdk(module, (Context) contextProvider.get());
    }
}
