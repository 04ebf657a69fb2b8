package app.mvi2

import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment.Gravity
import kotlin.reflect.KClass

abstract class BottomSheetViewModel<S : ViewState, E : ViewEvent>(
    layoutId: Int,
    dialogGravity: Gravity = Gravity.BOTTOM,
    dialogStyle: Int = -1,
    cancelableFlag: Boolean = false,
    fullHeight: Boolean = false,
) : ViewModelSheetDialogFragment<S, E>(layoutId, dialogGravity, dialogStyle, cancelableFlag, fullHeight) {

    /**
     * Same pattern as ViewModelScreen: the type of the object, held by an enclosing host, that
     * this sheet reports to; the first one set is used.
     */
    protected open val listenerClass: KClass<*>? = null
    protected open val viewModelClass: KClass<*>? = null

    /** Resolved through resolveViewModel on first read; null when no enclosing host holds one. */
    protected val listener: Any? by lazy {
        (listenerClass ?: viewModelClass)?.let { resolveViewModel(it) }
    }
}
