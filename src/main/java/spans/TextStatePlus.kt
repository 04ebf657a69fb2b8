package spans

import app.filter.label.TextState

/** The two texts one after the other, keeping the spans of both. */
operator fun TextState.plus(other: TextState): TextState = TextState.ConcatText(this, other)
