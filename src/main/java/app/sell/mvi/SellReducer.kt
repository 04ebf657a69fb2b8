/*
 * Sell reducer that returns the old state for every result, so results never change SellState.
 */
package app.sell.mvi

import app.mvi.Reducer
import app.sell.mvi.model.SellResult
import app.sell.mvi.model.SellState

class SellReducer : Reducer<SellState, SellResult> {
    override fun reduce(oldState: SellState, newState: SellResult): SellState {
        return oldState
    }
}
