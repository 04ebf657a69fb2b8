/*
 * Immutable state for the verification list: a progress flag and one flat list that mixes section
 * titles with history rows, compared by value as data classes.
 */
package kyc.verification

import app.mvi2.ViewState
import app.ui.textview.TextViewState

public data class VerificationViewState(
    val isProgressVisible: Boolean,
    val elementsList: List<VerificationItem>
) : ViewState {
    public sealed interface VerificationItem {
        public data class History(
            val id: String,
            val typeTextViewState: TextViewState,
            val statusTextViewState: TextViewState,
            val typeIconResId: Int,
            val statusIconResId: Int,
            val date: String,
            val time: String,
            val isMoreInfoButtonEnabled: Boolean
        ) : VerificationItem

        public data class Title(public val titleTextViewState: TextViewState) : VerificationItem {

            /**
             * Computed once from toString at construction; it is declared in the body, not the
             * constructor, so it is left out of equals and hashCode.
             */
            private val titleString: String = titleTextViewState.toString()
        }
    }
}
