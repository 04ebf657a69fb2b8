/*
 * Shows the account removal reasons as a dialog-styled list. View-model state drives a loading
 * view and a list adapter, and one-off events drive actions. Tapping a reason or the back button
 * goes to the view model, which answers with a ReasonSubmitEvent. The fragment then passes any
 * reason to the listener and dismisses. Load failures show a snackbar with id "loading_error", and
 * its retry action calls back into the view model to hide that snackbar and reload.
 */
package app.deleteaccount.reason

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountReasonBinding
import deleteaccount.confirm.DeleteAccountReasonListener
import app.market.model.UserAccountRemovalReason
import app.mvi2.BaseViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.deleteaccount.reason2.ReasonListAdapter
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.mvi2.resolveViewModel

class DeleteAccountReasonFragment : BaseViewModelFragment<DeleteAccountReasonViewState, DeleteAccountReasonEvent>(
    layout = R.layout.fragment_delete_account_reason,
    hasDialogStyle = true
), FavoriteSelectionListener {

    private val binding by viewBinding(FragmentDeleteAccountReasonBinding::bind)

    override val viewModel: DeleteAccountReasonViewModel by viewModel()

    /**
     * Resolved lazily on first use and may be null. Calls through it are null-safe, so a missing
     * listener only skips passing the reason on.
     */
    private val presenter: DeleteAccountReasonListener? by lazy { resolveViewModel(DeleteAccountReasonListener::class) as DeleteAccountReasonListener? }

    /**
     * Read back from the RecyclerView on each access rather than stored, so it is null until
     * onViewCreated installs the adapter.
     */
    private val reasonsAdapter: ReasonListAdapter?
    get() {
        return binding.recyclerView.adapter as? ReasonListAdapter
    }

    /**
     * As with the listener, a null tracker turns the snackbar show and hide calls into no-ops.
     */
    private val analytics: AnalyticsTracker? by lazy { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    companion object {

        fun create(): DeleteAccountReasonFragment {
            return DeleteAccountReasonFragment()
        }
    }

    override fun renderState(state: DeleteAccountReasonViewState) {
        binding.loadingView.visibility = if (state.isProgressVisible) View.VISIBLE else View.GONE
        this.reasonsAdapter?.submitList(state.elementsList)
    }

    override fun handleEvent(event: DeleteAccountReasonEvent) {
        when (event) {
            is ShowError -> this.showError(event.isRetryShown)
            is ShowLoadingError -> this.showLoadingError()
            is ReasonSubmitEvent -> {
                // Pass the chosen reason on, if any, then leave the screen
                val reason = event.reason
                if (reason != null) {
                    this.presenter?.onReasonSelected(reason)
                }
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Back does not simply close: it submits through the view model with no reason, so
        // dismissal takes the same ReasonSubmitEvent path.
        binding.actionBar.imageButtonView.setOnClickListener { onBackClicked(it) }
        val recyclerView = binding.recyclerView
        val reasonsAdapter = ReasonListAdapter { onReasonSelected(it)  }
        recyclerView.adapter = reasonsAdapter
    }

    override fun onSnackbarAction(id: String, actionId: String) {
        // Only the retry action on the load-error snackbar reloads; for example ("loading_error",
        // "retry") calls retry, while ("loading_error", "close") does nothing.
        if (id == "loading_error" && actionId == "retry") {
            viewModel.retry()
        }
    }

    override fun onSnackbarDismissed(id: String) {
    }

    private fun onBackClicked(v: View) {
        viewModel.onSubmitClicked()
    }

    private fun onReasonSelected(reason: UserAccountRemovalReason) {
        viewModel.onReasonSelected(reason)
    }

    private fun showError(isRetryShown: Boolean) {
        analytics?.showSnackbar(
            SnackbarData(
                id = "loading_error",
                type = MessageType.ERROR,
                messageResourceId = R.string.loading_error,
                messageSpans = null,
                iconBackgroundResourceId = R.color.error,
                iconResourceId = R.drawable.ic_error,
                snackbarAction = when (isRetryShown) {
                    // The view model's load-error path always passes true, so that snackbar offers
                    // retry rather than close.
                    true -> SnackbarAction.RETRY
                    else -> SnackbarAction.CLOSE
                }
            )
        )
    }

    /**
     * This hides the loading error snackbar. The view model sends it on every retry.
     */
    private fun showLoadingError() {
        val analytics = analytics
        if (analytics != null) {
            analytics.hideSnackbar("loading_error")
        }
    }
}
