package delegates

/**
 * A lazily computed value whose initializer runs at most once, even when several threads read it
 * at the same time.
 */
fun <T> lazySynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
