package history

import app.filter.label.TextState
import app.mvi2.ViewState
import androidx.paging.PagedList

/**
 * State of the history screen.
 *
 * @param isLoadingShown Flag indicates whether the loading view should be visible.
 * @param isEmptyViewShown Flag indicates whether the empty view should be visible.
 * @param elementList List of history elements.
 */
data class HistoryViewState(
    val isLoadingShown: Boolean,
    val isEmptyViewShown: Boolean,
    val userBalanceTextState: TextState?,
    val elementList: PagedList<Element>
) : ViewState {

    /**
     * One row of the history list. date is null when the row falls on the same local day as the
     * row before it. balanceDelta and balanceDeltaTextColor are either both set or both null.
     */
    data class Element(
        val id: String,
        val date: String?,
        val typeColorResourceId: Int,
        val typeDrawableResourceId: Int,
        val actionResourceId: Int,
        val iconUrl: String,
        val subject: String,
        val statusColorResourceId: Int,
        val statusStringResourceId: Int,
        val statusHintTextState: TextState?,
        val time: String,
        val balanceDelta: String?,
        val balanceDeltaTextColor: Int?
    )
}
