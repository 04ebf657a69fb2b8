/*
 * Creates FeatureStore instances that all share the UseCaseFactory and Reducer given to this
 * factory.
 */
package app.factory2

import app.feature.FeatureStore
import reducer.Reducer

class StoreFactory(
    private val useCaseFactory: UseCaseFactory,
    private val reducer: Reducer,
) {
    /**
     * Each call builds a new store, but the injected collaborators are shared between stores.
     */
    fun createStore(): FeatureStore {
        return FeatureStore(
            useCaseFactory = useCaseFactory,
            reducer = reducer,
        )
    }
}
