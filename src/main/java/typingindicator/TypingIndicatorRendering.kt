/*
 * A rendering wraps one TypingIndicatorCellState. New renderings are made by copying into a
 * Builder with toBuilder, transforming the state with update, and calling build. The no-argument
 * constructor gives a state whose colors are both null.
 */
package typingindicator

public class TypingIndicatorRendering(builder: Builder) {
    public val state: TypingIndicatorCellState = builder.state

    public constructor() : this(Builder())

    public fun toBuilder(): Builder {
        return Builder(this)
    }

    public class Builder {
        public var state: TypingIndicatorCellState = TypingIndicatorCellState()
            private set
        public constructor()
        public constructor(rendering: TypingIndicatorRendering) : this() {
            state = rendering.state
        }

        public fun build(): TypingIndicatorRendering {
            return TypingIndicatorRendering(this)
        }

        public fun update(stateUpdate: (TypingIndicatorCellState) -> TypingIndicatorCellState): Builder {
            this.state = stateUpdate(state)
            return this
        }
    }
}
