package stub

import app.mvi2.ViewState

/**
 * What the stub screen shows. A null actionBarTitle hides the action bar.
 */
data class StubViewState(
    val actionBarTitle: Int?,
    val accentColorResId: Int,
    val imageResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
    val descriptionSpanResIds: IntArray,
) : ViewState
