package app.mvi2

/**
 * Convenience base class for dialogs that only need to react to state changes and events.
 */
abstract class EventStateDialog(
    layoutResId: Int,
    hasDialogStyle: Boolean = false,
    backEnabled: Boolean = false,
) : BaseViewModelFragment(layoutResId, hasDialogStyle, backEnabled) {

    /**
     * A new StateHolder per instance serves as this dialog's store, so state is kept per dialog.
     */
    private val stateHolder = StateHolder()

    override fun getOwnViewModelStore(): StateHolder = stateHolder

    override fun onStateChanged(state: ViewState) {
        // override in subclass
    }

    override fun onEvent(event: ViewEvent) {
        // override in subclass
    }
}
