package mvi

import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.mvi2.ViewModelSheetDialogFragment
import app.mvi2.ViewState
import app.mvi2.resolveViewModel
import kotlin.reflect.KClass

/**
 * A bottom sheet with its view model that reports to a navigator of type [N] held by an enclosing
 * host; isExpanded opens the sheet at full height.
 */
abstract class BaseBottomSheetFragment<S : ViewState, E : ViewEvent, VM : BaseViewModel<S, E>, N : Any>(
    layoutId: Int,
    isExpanded: Boolean = false,
) : ViewModelSheetDialogFragment<S, E>(layoutId, fullHeightEnabled = isExpanded) {

    protected abstract val navigatorClass: KClass<N>

    /** Null when no enclosing host holds such a navigator. */
    @Suppress("UNCHECKED_CAST")
    protected val navigator: N?
        get() = resolveViewModel(navigatorClass) as N?
}
