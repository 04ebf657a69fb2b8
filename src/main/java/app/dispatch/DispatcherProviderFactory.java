/*
 * Builds EventNotifier objects for Dagger: get takes a CoroutineDispatcher from the injected
 * Provider and hands it to create, which constructs a new EventNotifier, so every get call yields
 * a fresh instance.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProviderFactory implements dagger.internal.Factory<EventNotifier>
{
    private final javax.inject.Provider<CoroutineDispatcher> provider;
    
    public DispatcherProviderFactory(final javax.inject.Provider<CoroutineDispatcher> provider) {
        this.provider = provider;
    }
    
    public static DispatcherProviderFactory of(final javax.inject.Provider<CoroutineDispatcher> provider) {
        return new DispatcherProviderFactory(provider);
    }
    
    /**
     * Lets callers that already hold a dispatcher build an EventNotifier without going through a
     * Provider.
     */
    public static EventNotifier create(final CoroutineDispatcher coroutineDispatcher) {
        return new EventNotifier(coroutineDispatcher);
    }
    
    @Override
    public EventNotifier get() {
        return create(this.provider.get());
    }
}
