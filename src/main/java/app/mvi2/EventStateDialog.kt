package app.mvi2

/**
 * Convenience base class for dialogs that only need to react to state changes and events.
 */
abstract class EventStateDialog(
    layoutResId: Int,
    isModal: Boolean = false,
    backEnabled: Boolean = false,
) : BaseViewModelFragment<ViewState, ViewEvent>(layoutResId, isModal, backEnabled) {

    /**
     * A new StateHolder per instance serves as this dialog's store, so state is kept per dialog.
     */
    private val stateHolder = StateHolder()

    override val ownViewModelStore: StateHolder
        get() = stateHolder

    override fun onStateChanged(state: ViewState) {
        // override in subclass
    }

    override fun onEvent(viewEvent: ViewEvent) {
        // override in subclass
    }
}
