package app.state2

import app.runtime.stateHolderOf

/**
 * Reads and writes go through the runtime state holder built from the initial value; a write is
 * passed on to onChange.
 */
class IntState(
    value: IntValue,
    private val onChange: ((Int) -> Unit)?
) : IntValueHolder {

    private val state = stateHolderOf(value)

    override var value: IntValue
        get() = state.value
        set(value) {
            state.value = value
            onChange?.invoke(value)
        }
}
