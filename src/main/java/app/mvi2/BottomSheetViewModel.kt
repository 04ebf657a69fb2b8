package app.mvi2

import app.lazyutil.createLazy
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment.Gravity
import kotlin.reflect.KClass

abstract class BottomSheetViewModel(
    layoutResId: Int,
    dialogGravity: Gravity = Gravity.BOTTOM,
    dialogStyle: Int = -1,
    cancelableFlag: Boolean = false,
    fullHeight: Boolean = false,
) : ViewModelSheetDialogFragment(layoutResId, dialogGravity, dialogStyle, cancelableFlag, fullHeight) {

    protected abstract val viewModelClass: KClass<out Analytics>

    /**
     * Same pattern as ViewModelScreen: the view model comes from the subclass's viewModelClass
     * through resolveViewModel.
     */
    protected val viewModel: Analytics by createLazy {
        resolveViewModel(viewModelClass)
    }
}
