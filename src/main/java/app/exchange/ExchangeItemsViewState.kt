/*
 * Immutable snapshot of the exchange items screen: balance text, loading flag, optional info
 * notification, and a header and element list for each of the market and user sides. It also holds
 * the floating message state and an optional button text resource.
 */
package app.exchange

import app.filter.label.TextState
import app.mvi2.ViewState
import app.notification.NotificationItem
import app.ui3.FloatingMessageState

data class ExchangeItemsViewState(
    val balance: String,
    val isLoadingShown: Boolean,
    val exchangeInfoMessageElement: NotificationItem?,
    val marketItemsHeaderElement: ItemsHeaderElement,
    val userItemsHeaderElement: ItemsHeaderElement,
    val marketElementList: List<Any>,
    val userElementList: List<Any>,
    val floatingMessageState: FloatingMessageState,
    val buttonTextResourceId: Int?
) : ViewState {

    data class ItemsHeaderElement(val title: TextState)
}
