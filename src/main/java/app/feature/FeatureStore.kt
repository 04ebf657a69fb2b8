package app.feature

import app.factory2.UseCaseFactory
import reducer.Reducer

/**
 * The store that StoreFactory makes from its use case factory and reducer.
 */
class FeatureStore(
    private val useCaseFactory: UseCaseFactory,
    private val reducer: Reducer,
)
