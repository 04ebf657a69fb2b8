/*
 * Immutable screen state: a progress flag plus one element per reason, each with its reason and a
 * selection flag, changed by copy.
 */
package app.deleteaccount.reason

import app.market.model.UserAccountRemovalReason
import app.mvi2.ViewState

data class DeleteAccountReasonViewState(
    val isProgressVisible: Boolean,
    val elementsList: List<Element>
) : ViewState {

    data class Element(
        val reason: UserAccountRemovalReason,
        val isSelected: Boolean
    )
}
