package app.ui3

/**
 * A lazy value for objects used from one thread only: no synchronisation on first access.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
