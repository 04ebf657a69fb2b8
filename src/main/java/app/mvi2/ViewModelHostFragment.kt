package app.mvi2

import kotlin.reflect.KClass

/**
 * Hosts a shared view state resolved from viewStateClass.
 */
abstract class ViewModelHostFragment(
    layoutResId: Int,
    transitionEnabled: Boolean = false,
    sharedElementTransitionsEnabled: Boolean = false
) : BaseViewModelFragment<ViewState, ViewEvent>(layoutResId, transitionEnabled, sharedElementTransitionsEnabled) {

    /**
     * Resolved on first access. The resolved object must be a HostViewState, or the cast throws.
     */
    protected val viewState: HostViewState by lazy {
        resolveViewModel(viewStateClass) as HostViewState
    }

    protected abstract val viewStateClass: KClass<*>
}
