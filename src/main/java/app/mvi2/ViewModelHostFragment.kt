package app.mvi2

import kotlin.reflect.KClass

/**
 * A dialog host whose own view model drives it, and which reports to an object, held by an
 * enclosing host, resolved from viewStateClass (or listenerClass, or viewModelClass).
 */
abstract class ViewModelHostFragment<S : ViewState, E : ViewEvent>(
    layoutResId: Int,
    transitionEnabled: Boolean = false,
    sharedElementTransitionsEnabled: Boolean = false
) : BaseViewModelFragment<S, E>(layoutResId, transitionEnabled, sharedElementTransitionsEnabled) {

    protected open val viewStateClass: KClass<*>? = null
    protected open val listenerClass: KClass<*>? = null
    protected open val viewModelClass: KClass<*>? = null

    /**
     * Resolved on first access; null when no enclosing host holds an object of the type. Users
     * cast it to the type they named.
     */
    protected val viewState: Any? by lazy {
        (viewStateClass ?: listenerClass ?: viewModelClass)?.let { resolveViewModel(it) }
    }

    protected val listener: Any? get() = viewState
}
