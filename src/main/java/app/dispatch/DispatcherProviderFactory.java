package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds an EventNotifier from a dispatcher supplied by the wrapped provider.
 */
public final class DispatcherProviderFactory implements Yg.b_2
{
    private final xh.a_2 provider;
    
    public DispatcherProviderFactory(final xh.a_2 provider) {
        this.provider = provider;
    }
    
    public static DispatcherProviderFactory of(final xh.a_2 provider) {
        return new DispatcherProviderFactory(provider);
    }
    
    public static EventNotifier create(final CoroutineDispatcher coroutineDispatcher) {
        return new EventNotifier(coroutineDispatcher);
    }
    
    @Override
    public EventNotifier get() {
        // A new EventNotifier on every call. The provider must yield a CoroutineDispatcher,
        // otherwise ClassCastException.
        return create((CoroutineDispatcher) this.provider.get());
    }
}
