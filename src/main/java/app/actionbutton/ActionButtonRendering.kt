package app.actionbutton

import logging.MessageLogger

/**
 * This is an immutable snapshot. A change goes through toBuilder(), then updateState or the
 * setters, then build().
 */
class ActionButtonRendering(builder: Builder) {
    val onActionButtonClicked: (String, String) -> Unit = builder.onActionButtonClicked
    val onPostbackButtonClicked: (String, String) -> Unit = builder.onPostbackButtonClicked
    val state: ActionButtonState = builder.state

    constructor() : this(Builder())
    fun toBuilder() = Builder(this)

    class Builder() {
        // The default logs the click, so a click before a handler is set still leaves a trace.
        var onActionButtonClicked: (String, String) -> Unit = { _, _ ->
            MessageLogger.log(TAG, "ActionButtonRendering#onActionButtonClicked == null")
        }
        // Unlike the action default, this default ignores the postback.
        var onPostbackButtonClicked: (String, String) -> Unit = { _, _ -> }
        var state = ActionButtonState()

        /**
         * Updates the [state] property immutably via a provided [stateUpdate] function.
         */
        fun updateState(stateUpdate: (ActionButtonState) -> ActionButtonState): Builder {
            // The function's result replaces state, and returning the builder lets calls chain.
            state = stateUpdate(state)
            return this
        }

        /**
         * Called when user interacts with the ActionButton with notice to the uri and url source
         */
        fun onActionButtonClicked(onActionButtonClicked: (String, String) -> Unit): Builder {
            this.onActionButtonClicked = onActionButtonClicked
            return this
        }

        /**
         * Called when user interacts with the ActionButton with notice to the action id and text
         */
        fun onPostbackButtonClicked(onPostbackButtonClicked: (String, String) -> Unit): Builder {
            this.onPostbackButtonClicked = onPostbackButtonClicked
            return this
        }

        // All three fields are copied, so toBuilder().build() keeps both callbacks and the state.
        constructor(rendering: ActionButtonRendering) : this() {
            onActionButtonClicked = rendering.onActionButtonClicked
            onPostbackButtonClicked = rendering.onPostbackButtonClicked
            state = rendering.state
        }

        fun build(): ActionButtonRendering {
            return ActionButtonRendering(this)
        }
    }

    companion object {
        private const val TAG = "ActionButtonRendering"
    }
}
