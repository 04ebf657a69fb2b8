package app.mvi2

/**
 * A store with no logic of its own, for hosts that only need a place for their state and events.
 */
open class StateHolder : BaseViewModel<ViewState, ViewEvent>()
