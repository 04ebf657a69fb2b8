package app.mvi2

import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment.Gravity

/**
 * Bottom sheet variant of [EventStateDialog] derived from [BottomSheetViewModel].
 */
abstract class EventStateBottomSheetViewModel(
    layoutResId: Int,
    dialogGravity: Gravity = Gravity.BOTTOM,
) : BottomSheetViewModel<ViewState, ViewEvent>(layoutResId, dialogGravity) {

    /**
     * Each instance creates its own StateHolder and returns it as its store; both callbacks below
     * are no-ops until overridden.
     */
    private val stateHolder = StateHolder()

    override val ownViewModelStore: StateHolder
        get() = stateHolder

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        // override in subclass
    }

    override fun handleEvent(event: ViewEvent) {
        // override in subclass
    }
}
