package app.messages.state

class MessagesRendering(builder: Builder) {

    /**
     * Read once at construction, so later builder updates don't change this rendering.
     */
    val state: MessagesDividerState = builder.state

    /**
     * Defaults to empty text with null colours and style.
     */
    constructor() : this(Builder())

    /**
     * Returns a new Builder seeded with the values of this Rendering.
     */
    fun newBuilder() = Builder(this)

    class Builder() {

        var state: MessagesDividerState = MessagesDividerState()
            private set

        constructor(
            rendering: MessagesRendering
        ) : this() {
            this.state = rendering.state
        }

        /**
         * Builds a new [MessagesRendering] with the values in this builder.
         */
        fun build() = MessagesRendering(this)

        /**
         * Updates the [MessagesDividerState] within this [MessagesRendering] instance.
         *
         * @param stateUpdate A function that will return the updated [MessagesDividerState].
         */
        fun update(stateUpdate: (MessagesDividerState) -> MessagesDividerState): Builder {
            // Replaces state with the lambda's result and returns this for chaining.
            this.state = stateUpdate(state)
            return this
        }
    }
}
