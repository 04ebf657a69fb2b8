package app.coroutines

/**
 * The handler taken by the load functions (asyncWithHandler): onSuccess receives the result, onError the throwable.
 */
typealias AsyncHandler = ResultHandler
