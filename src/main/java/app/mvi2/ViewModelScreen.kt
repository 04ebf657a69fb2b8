package app.mvi2

import app.lazyutil.createLazy
import kotlin.reflect.KClass

abstract class ViewModelScreen(
    layoutResId: Int,
    layoutVariant: Int = -1,
    transitionEnabled: Boolean = false,
) : ViewModelFragment(layoutResId, layoutVariant, transitionEnabled) {

    protected abstract val viewModelClass: KClass<out Analytics>

    /**
     * Built from the subclass's viewModelClass, which must be available whenever this is first
     * read.
     */
    protected val viewModel: Analytics by createLazy {
        resolveViewModel(viewModelClass)
    }
}
