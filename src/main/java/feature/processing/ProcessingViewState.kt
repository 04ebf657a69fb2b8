/*
 * Single-field state holding the loading text resource, or null for NONE.
 */
package feature.processing

import androidx.annotation.StringRes
import app.mvi2.ViewState

data class ProcessingViewState(

    @StringRes
    val textResourceId: Int?

) : ViewState
