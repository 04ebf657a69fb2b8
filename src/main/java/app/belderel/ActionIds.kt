package app.belderel

import androidx.annotation.StringRes
import app.mvi2.ViewState

/** The decline sheet's texts: why the trade is declined and the footnote, for the user's side of the deal. */
data class ActionIds(@StringRes val reasonText: Int, @StringRes val footnote: Int) : ViewState
