/*
 * Event asking the balance screen to show popupTextState anchored at anchorView. Links in that
 * text go through handleLinkClick.
 */
package app.balance2

import android.view.View
import app.filter.label.TextState

internal class ShowPopupEvent(val anchorView: View, val popupTextState: TextState) : BalanceUsdEvent()
