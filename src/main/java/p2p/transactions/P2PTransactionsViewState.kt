/*
 * Immutable screen state for a transactions list: a refresh flag, an integer screen value, a
 * label-visibility flag and one TransactionElement per row. Each element stores Android resource
 * IDs for text, icons and colors rather than resolved values, so whatever renders it must resolve
 * them against resources.
 */
package p2p.transactions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.mvi2.ViewState

data class P2PTransactionsViewState(
    val isRefreshing: Boolean,
    val viewScreen: Int,
    val elementList: List<TransactionElement>,
    val isRefreshTransactionsLabelVisible: Boolean,
) : ViewState {
    /**
     * As a data class, equality compares every field, including both lists, so a change to any
     * single item title or icon makes the element unequal.
     */
    data class TransactionElement(
        val id: String,
        @DrawableRes val gameIconPlaceholderResId: Int,
        val gameIconSrc: String?,
        @StringRes val titleResId: Int,
        val date: String,
        val amount: Amount,
        val gasCompensationAmount: Amount?,
        val itemTitles: List<String>,
        val itemIconsSrc: List<String>,
        val userAvatarSrc: String,
        val isArchiveTitleShown: Boolean,
        @StringRes val generalActionButtonResId: Int?,
        @StringRes val secondaryActionButtonResId: Int?,
        @DrawableRes val generalActionButtonBackgroundResId: Int?,
        @DrawableRes val secondaryActionButtonBackgroundResId: Int?,
        val isProgressShowing: Boolean,
        val timerData: TimerData?,
        @DrawableRes val statusMessageIconResId: Int?,
        @StringRes val statusMessageResId: Int?,
        val formattingValues: List<String>?,
    ) {
        /**
         * Pairs a string resource and a color resource with amountValue, which is already text.
         */
        data class Amount(@StringRes val amountTextResId: Int, @ColorRes val amountColorResId: Int, val amountValue: String)

        /**
         * The timer value is preformatted text; only its color is a resource ID.
         */
        data class TimerData(val timerValue: String, @ColorRes val timerColorIdRes: Int)
    }
}
