package textformat

import app.filter.label.TextState

/** [first] followed by [second]; [first] alone when there is no [second]. */
fun merge(first: TextState, second: TextState?): TextState =
    if (second == null) first else TextState.ConcatText(first, second)
