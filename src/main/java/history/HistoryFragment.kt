/*
 * Shows the history list screen, rendering HistoryViewState into a refresh indicator, an empty
 * footer, an animated balance line and a HistoryAdapter list. User actions such as refresh, a row
 * tap or a container click go to HistoryViewModel. HistoryUiEvent values coming back from it open
 * dialogs, delegate to the router, or show or hide an error snackbar through an AnalyticsTracker.
 * Filter events from an optional BalanceViewModel are forwarded to the own view model through a
 * listener. That listener is registered when the view is created and unregistered when it is
 * destroyed.
 */
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import androidx.fragment.app.DialogFragment
import app.historyfilter.HistoryFilterEvent as BalanceEvent
import balance.BalanceViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentHistoryBinding
import daterange.DateRangeDialogFragment
import app.history.HistoryOptionsFragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.DrawableIds
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.mvi2.ViewModelScreen
import ui.animateVisibility
import app.util.setTextAnimated
import app.mvi2.resolveViewModel
import kotlin.reflect.KClass

class HistoryFragment : ViewModelScreen<HistoryViewState, HistoryUiEvent>(LayoutIds.fragmentHistory, transitionEnabled = true),
    FavoriteSelectionListener,
    ListInteractions {
    override val viewModel: HistoryViewModel by viewModel()
    private val binding by viewBinding(FragmentHistoryBinding::bind)
    /**
     * resolveViewModel may return null, so every use of this view model goes through a null check.
     */
    private val balanceViewModel: BalanceViewModel? by lazy {
        resolveViewModel(BalanceViewModel::class) as BalanceViewModel?
    }

    /**
     * It is created lazily once, so the same instance is passed to registerListener and to
     * unregisterListener.
     */
    private val balanceListener: BalanceViewModel.Listener by lazy {
        object : BalanceViewModel.Listener {
            override fun onViewModelEvent(event: BalanceEvent) {
                ownViewModel.onOptionsEvent(event)
            }
        }
    }

    private val messageHost: AnalyticsTracker? by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }
    /**
     * The as? cast yields null when the RecyclerView holds no HistoryAdapter, and renderState then
     * skips submitList.
     */
    private val historyAdapter: HistoryAdapter?
        get() = binding.recyclerView.adapter as? HistoryAdapter

    /**
     * Every field is rendered from newState on each call, so oldState is not consulted.
     */
    override fun renderState(oldState: HistoryViewState?, newState: HistoryViewState) {
        with(binding) {
            refreshLayout.isRefreshing = newState.isLoadingShown
            // The isResumed flag selects whether the footer change is animated.
            animateVisibility(isResumed, footerLayout, newState.isEmptyViewShown)
            // A null text state is passed on as null text.
            textSwitcher.setTextAnimated(newState.userBalanceTextState?.toCharSequence(root.context))
            historyAdapter?.submitList(newState.elementList)
        }
    }

    override fun handleEvent(event: HistoryUiEvent) {
        // The dialog tags given here are the ones hideFilter looks up to dismiss them.
        when (event) {
            is HistoryEventDetails ->
                (router as BottomSheetViewModel?)?.openEventDetails(event.historyEvent)

            is HistoryOptionsEvent -> HistoryOptionsFragment.newInstance(event.historyOptions)
                .show(childFragmentManager, "HISTORY_OPTIONS")

            is DateRangeEvent -> DateRangeDialogFragment
                .newInstance(event.dateRange)
                .show(childFragmentManager, "HISTORY_DATE_RANGE")

            ReloadEvent -> (router as BottomSheetViewModel?)?.reload()
            is ErrorSnackbarEvent -> showErrorSnackbar()
            is ShowErrorEvent -> showError()
        }
    }

    private val ownViewModel: HistoryViewModel
        get() = viewModel

    /**
     * Names BottomSheetViewModel as the view model class for this screen, the same type that
     * router is cast to when an event is delegated.
     */
    override val viewModelClass: KClass<*> = BottomSheetViewModel::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // This registration is paired with the unregistration in onDestroyView, so each view
            // lifetime adds one listener.
            balanceViewModel?.registerListener(balanceListener)
            textSwitcher.initialize()
            containerLayout.setOnClickListener { onButtonClick(it) }
            // A fresh adapter is created for each view, so the list is empty until renderState
            // submits one.
            recyclerView.adapter = HistoryAdapter().apply {
                setItemClickListener { onSearchChanged(it) }
            }
            refreshLayout.setOnRefreshListener { onRefreshed() }
        }
    }

    /**
     * Favourite selections are ignored on this screen.
     */
    override fun onItemSelected(id: String) =
        Unit

    /**
     * Closes the options and date range dialogs this screen opened.
     */
    fun hideFilter() {
        (childFragmentManager.findFragmentByTag("HISTORY_OPTIONS") as? DialogFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("HISTORY_DATE_RANGE") as? DialogFragment)?.dismiss()
    }

    override fun onLoadMore() {
        ownViewModel.showCurrentOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so balance events stop reaching this fragment once its
        // view is gone.
        balanceViewModel?.unregisterListener(balanceListener)
    }

    override fun onSnackbarAction(id: String, actionId: String) {
        // Retry reloads everything only for this screen's own error snackbar, and actions for
        // other ids are ignored.
        if (id == HISTORY_ERROR_MESSAGE_ID && actionId == RETRY_ACTION) {
            ownViewModel.reloadAll()
        }
    }

    private fun TextSwitcher.initialize() {
        // ViewSwitcher accepts at most two children, so views declared in the layout are cleared
        // before the factory adds the two it alternates between.
        removeAllViews()
        setFactory { createBalanceView(this) }
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    private fun createBalanceView(switcher: TextSwitcher): View {
        // attachToRoot is false because the switcher adds the views the factory returns itself.
        return LayoutInflater
            .from(requireContext())
            .inflate(LayoutIds.balanceView, switcher, false)
    }

    /**
     * The clicked view is not used; every click just asks the view model for its placeholder.
     */
    private fun onButtonClick(view: View) {
        ownViewModel.showPlaceholder()
    }

    private fun onSearchChanged(id: String) {
        ownViewModel.openItemDetails(id)
    }

    private fun onRefreshed() {
        ownViewModel.refresh()
    }

    /**
     * Posts an error snackbar with a retry action under HISTORY_ERROR_MESSAGE_ID, whose action
     * comes back through onSnackbarAction; nothing is shown if no tracker is found.
     */
    private fun showError() {
        val host = messageHost
        if (host != null) {
            host.showSnackbar(
                SnackbarData(
                    HISTORY_ERROR_MESSAGE_ID,
                    MessageType.ERROR,
                    StringIds.loadErrorMessage,
                    null,
                    ColorResources.errorBackground,
                    DrawableIds.errorIcon,
                    SnackbarAction.RETRY,
                ),
            )
        }
    }

    /**
     * Hides the snackbar posted under HISTORY_ERROR_MESSAGE_ID.
     */
    private fun showErrorSnackbar() {
        messageHost?.apply {
            hideSnackbar(HISTORY_ERROR_MESSAGE_ID)
        }
    }

    companion object {
        /**
         * Both the snackbar id and the action id are compared in onSnackbarAction to recognise
         * this screen's retry.
         */
        private const val HISTORY_ERROR_MESSAGE_ID = "history_error"
        private const val RETRY_ACTION = "retry"

        fun newInstance(): HistoryFragment {
            return HistoryFragment()
        }
    }
}
