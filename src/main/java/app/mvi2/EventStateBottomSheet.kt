package app.mvi2

import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment.Gravity

/**
 * Bottom sheet variant of [EventStateDialog] with its own [StateHolder].
 */
abstract class EventStateBottomSheet(
    layoutResId: Int,
    dialogGravity: Gravity = Gravity.BOTTOM,
) : ViewModelSheetDialogFragment<ViewState, ViewEvent>(layoutResId, dialogGravity) {

    /**
     * Each sheet creates its own StateHolder and returns it as its view model store.
     */
    private val stateHolder = StateHolder()

    override val ownViewModelStore: StateHolder
        get() = stateHolder

    /**
     * No-op by default; oldState is null when there is no previous state.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        // override in subclass
    }

    override fun handleEvent(event: ViewEvent) {
        // override in subclass
    }
}
