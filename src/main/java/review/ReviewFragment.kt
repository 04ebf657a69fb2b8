/*
 * Base for the review screens: each subclass gets its own ReviewViewModel from Koin and turns the
 * view model's events into UI actions. An OpenUrlEvent opens its URL, and ReviewCompletedEvent
 * dismisses the dialog.
 */
package review

import androidx.annotation.LayoutRes
import app.mvi2.ViewModelSheetDialogFragment
import app.mvi2.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.openUrl

internal abstract class ReviewFragment(
    @LayoutRes layoutId: Int,
) : ViewModelSheetDialogFragment<ViewState, ReviewEvent>(layoutId) {

    override val viewModel: ReviewViewModel by viewModel()

    override fun handleEvent(event: ReviewEvent) {
        when (event) {
            is OpenUrlEvent -> requireContext().openUrl(event.targetUrl)
            // ReviewCompletedEvent is matched as a single object, so any completion from a
            // subclass ends up here.
            ReviewCompletedEvent -> dismiss()
        }
    }

    override fun renderState(oldState: ViewState?, newState: ViewState) {
        // Review screens have no state to render.
    }

}
