/*
 * Holds the dialog's selected day as epoch seconds and turns its callbacks into DateRangeEvents
 * for the fragment. Position goes out when the view is ready, DelayState then Idle on confirm,
 * Idle alone on cancel and Stopped on dismissal. The value is saved to and restored from a Bundle
 * under KEY_SELECTED_DATE.
 */
package daterange

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.mvi2.BaseViewModel
import app.mvi2.ViewState

internal class DateRangeViewModel(
    private var selectedDate: Long
) : BaseViewModel<ViewState, DateRangeEvent>() {

    override fun onViewReady() {
        events().send(Position(selectedDate))
    }

    override fun restoreState(state: Parcelable?) {
        val bundle = state as? Bundle
        // A missing key reads as 0, and non-positive values are dropped, so the early return
        // leaves the current date in place.
        selectedDate = bundle
            ?.getLong(KEY_SELECTED_DATE)
            ?.takeIf { it > 0 }
            ?: return
    }

    override fun saveState(): Parcelable? {
        return bundleOf(KEY_SELECTED_DATE to selectedDate)
    }

    fun onConfirm() {
        val eventProvider = events()
        // DelayState goes before Idle so the listener gets the date before the sheet dismisses
        // itself.
        eventProvider.send(DelayState(selectedDate))
        eventProvider.send(Idle.INSTANCE)
    }

    fun onCancel() {
        events().send(Idle.INSTANCE)
    }

    fun setSelectedDate(timestamps: Long) {
        selectedDate = timestamps
    }

    fun onDismissed() {
        events().send(Stopped.INSTANCE)
    }

    companion object {

        internal const val KEY_SELECTED_DATE = "selected_date"
    }
}
