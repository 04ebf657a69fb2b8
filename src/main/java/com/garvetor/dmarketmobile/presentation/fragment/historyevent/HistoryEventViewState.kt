/*
 * Holds everything the history event screen shows as one fixed value. The header and detail are
 * sealed variants chosen by operation type; the Int fields are Android resource ids, and the
 * String fields come already formatted.
 */
package com.garvetor.dmarketmobile.presentation.fragment.historyevent

import app.mvi2.ViewState

data class HistoryEventViewState(
        val actionBarTitleResourceId: Int,
        val header: Header,
        val detail: Detail?,
        val statusColorResourceId: Int,
        val statusDrawableResourceId: Int,
        val statusStringResourceId: Int,
        val transactionId: String,
        val wallet1: String,
        val wallet2: String?,
) : ViewState {

    /**
     * Item holds type styling, a title and a date. Balance holds a signed amount with its colour
     * and a date.
     */
    sealed class Header {

        data class Item(
                val cardColorResourceId: Int,
                val typeDrawableResourceId: Int,
                val title: String,
                val date: String,
        ) : Header()

        data class Balance(
                val textColorResourceId: Int,
                val delta: String,
                val date: String,
        ) : Header()
    }

    /**
     * Nullable in the state, because Item is only built when a balance change was computed.
     * Balance shows just the contractor title.
     */
    sealed class Detail {

        data class Item(
                val typeColorResourceId: Int,
                val typeDrawableResourceId: Int,
                val iconUrl: String,
                val textColorResourceId: Int,
                val delta: String,
        ) : Detail()

        data class Balance(
                val typeColorResourceId: Int,
                val typeDrawableResourceId: Int,
                val title: String,
        ) : Detail()
    }
}
