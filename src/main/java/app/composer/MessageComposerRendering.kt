/*
 * Pairs the composer's four callbacks with a ComposerState in a rendering that cannot be changed
 * once built. A caller starts from Builder() or toBuilder(), swaps callbacks with the with
 * methods, changes the state through updateState, and then calls build. Callbacks that are never
 * set fall back to lambdas that only log the missing handler, so calling them does nothing else.
 */
package app.composer

import log.MessageLogger

/**
 * Each property is read from the builder once, at construction, so later changes to that builder
 * do not reach a rendering already built.
 */
internal class MessageComposerRendering(builder: Builder) {
    val onAttachButtonClicked = builder.onAttachButtonClicked
    val onSendButtonClicked = builder.onSendButtonClicked
    val onTextChanged = builder.onTextChanged
    val onTyping = builder.onTyping
    val state = builder.state

    /**
     * Gives a rendering with the logging default callbacks and a default ComposerState.
     */
    constructor() : this(Builder())

    /**
     * Returns a builder preloaded with this rendering's callbacks and state, so one field can be
     * changed while the rest carry over.
     */
    fun toBuilder() =
        Builder(rendering = this)

    class Builder() {
        internal var onAttachButtonClicked: (Int) -> Unit = {
            MessageLogger.log(
                tag = "MessageComposerRendering",
                message = "MessageComposerRendering#onAttachButtonClicked == null",
            )
        }
        internal var onSendButtonClicked: (String) -> Unit = {
            MessageLogger.log(
                tag = "MessageComposerRendering",
                message = "MessageComposerRendering#onSendButtonClicked == null",
            )
        }
        internal var onTyping: () -> Unit = {
            MessageLogger.log(
                tag = "MessageComposerRendering",
                message = "MessageComposerRendering#onTyping == null",
            )
        }
        internal var onTextChanged: (String) -> Unit = {
            MessageLogger.log(
                tag = "MessageComposerRendering",
                message = "MessageComposerRendering#onTextChanged == null",
            )
        }
        internal var state = ComposerState()

        // Copies the references held by the rendering; updateState later replaces the state rather
        // than mutating it.
        constructor(rendering: MessageComposerRendering) : this() {
            onAttachButtonClicked = rendering.onAttachButtonClicked
            onSendButtonClicked = rendering.onSendButtonClicked
            onTyping = rendering.onTyping
            onTextChanged = rendering.onTextChanged
            state = rendering.state
        }

        fun withOnAttachButtonClicked(onAttachButtonClicked: (Int) -> Unit) =
            this.apply { this.onAttachButtonClicked = onAttachButtonClicked }

        fun withOnSendButtonClicked(onSendButtonClicked: (String) -> Unit) =
            this.apply { this.onSendButtonClicked = onSendButtonClicked }

        fun withOnTextChanged(onTextChanged: (String) -> Unit) =
            this.apply { this.onTextChanged = onTextChanged }

        fun withOnTyping(onTyping: () -> Unit) =
            this.apply { this.onTyping = onTyping }

        // Passes the current state to stateUpdate and stores the result, so chained updates
        // compose: setting enabled to false and then composerText to "hi" yields a state with both
        // changes.
        fun updateState(stateUpdate: (ComposerState) -> ComposerState) =
            this.apply { state = stateUpdate(state) }

        fun build() =
            MessageComposerRendering(builder = this)
    }

    private companion object
}
