package delegates

/**
 * A lazily computed value; the value is computed once, on first access.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = LazyFactory.create(initializer)
