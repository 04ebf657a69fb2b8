package app.mvi

/**
 * Folds each result of a [StateReducer] into the state of a [FeatureStore].
 */
interface Reducer<State : Any, Result : Any> {

    fun reduce(oldState: State, newState: Result): State
}
