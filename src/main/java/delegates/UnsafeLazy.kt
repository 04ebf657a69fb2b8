package delegates

/**
 * A lazily computed value without synchronisation, for values read on the main thread only.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
