package app.mvi2

import kotlin.reflect.KClass

abstract class ViewModelScreen<S : ViewState, E : ViewEvent>(
    layoutId: Int,
    destinationId: Int = -1,
    transitionEnabled: Boolean = false,
) : ViewModelFragment<S, E>(layoutId, destinationId, transitionEnabled) {

    /**
     * The type of the object, held by an enclosing host, that this screen reports to. Screens name
     * it under one of these four names; the first one set is used.
     */
    protected open val listenerClass: KClass<*>? = null
    protected open val viewModelClass: KClass<*>? = null
    protected open val routerClass: KClass<*>? = null
    protected open val navigatorClass: KClass<*>? = null

    /**
     * Resolved through resolveViewModel on first read, which must come after the screen is
     * attached; null when no enclosing host holds such an object.
     */
    protected val listener: Any? by lazy {
        (listenerClass ?: viewModelClass ?: routerClass ?: navigatorClass)?.let { resolveViewModel(it) }
    }

    protected val router: Any? get() = listener

    protected val navigator: Any? get() = listener
}
