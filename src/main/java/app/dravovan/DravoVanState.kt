package app.dravovan

import androidx.annotation.ArrayRes
import app.mvi2.ViewState

/**
 * The wallet sign-in steps shown above the current step's screen, and how many are done.
 */
data class DravoVanState(
    @ArrayRes val steps: Int?,
    val completed: Int,
) : ViewState
