package delegates

/**
 * Builds the lazily computed values of the app; the value is computed once, on first access.
 */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
}
