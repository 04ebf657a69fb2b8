/*
 * Hosts the target search screen: it forwards typing, keyboard actions, list taps and the back
 * button to TargetSearchViewModel, and draws the TargetSearchViewState and BaseTargetState events
 * that the view model emits. The view model is created with the targetId from the navigation
 * arguments. Snackbars and further navigation go through an AnalyticsTracker and a
 * BalanceNavigator resolved lazily on first use; when either resolves to null, the related calls
 * do nothing. On a fresh start the search field takes focus and opens the keyboard after its first
 * layout.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetsearch

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentTargetSearchBinding
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import utils.hideKeyboard
import utils.showKeyboard
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import androidx.navigation.fragment.findNavController
import app.mvi2.resolveViewModel
import balance.BalanceNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.targetsearch.AppraiseTargetState
import app.targetsearch.BaseTargetState
import app.targetsearch.ClearSearchFocus
import app.targetsearch.DismissSearchError
import app.targetsearch.NavigateBack
import app.targetsearch.ShowSearchError
import app.targetsearch.TargetSearchAdapter
import app.targetsearch.TargetSearchFragmentArgs
import app.targetsearch.TargetSearchViewModel
import app.targetsearch.TargetSearchViewState
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import ui.bindClearButton
import by.kirich1409.viewbindingdelegate.viewBinding

class TargetSearchFragment :
    ViewModelFragment<ViewState, ViewEvent>(LayoutIds.fragment_target_search),
    FavoriteSelectionListener {

    private val args by navArgs<TargetSearchFragmentArgs>()
    override val viewModel: TargetSearchViewModel by viewModel { parametersOf(args.targetId) }
    private val binding: FragmentTargetSearchBinding by viewBinding(FragmentTargetSearchBinding::bind)
    /**
     * Resolved on first access and cast to a nullable type, so every use goes through a safe call.
     */
    private val snackbar: AnalyticsTracker?
            by lazy {
            resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }
    private val navigator: BalanceNavigator?
            by lazy {
            resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    /**
     * Assigned in onViewCreated; renderState submits lists to it, so states have to arrive after
     * view creation.
     */
    private lateinit var targetSearchAdapter: TargetSearchAdapter

    private fun dismissSearchError() {
        snackbar?.hideSnackbar(ID_SNACKBAR_SEARCH_ERROR)
    }

    /**
     * The same snackbar id is used for showing and hiding, so a later DismissSearchError removes
     * this message. When hasRetry is true the snackbar gets a RETRY action, which onSnackbarAction
     * maps back to retrySearch; otherwise it gets a plain CLOSE.
     */
    private fun showSearchError(hasRetry: Boolean) {
        snackbar?.showSnackbar(
            SnackbarData(
                id = ID_SNACKBAR_SEARCH_ERROR,
                type = MessageType.ERROR,
                messageResourceId = ResourceIds2.target_search_error_message,
                messageSpans = null,
                iconBackgroundResourceId = ColorResources.snackbar_error_background,
                iconResourceId = DrawableRes.ic_snackbar_error,
                snackbarAction = if (hasRetry) SnackbarAction.RETRY else SnackbarAction.CLOSE
            )
        )
    }

    /**
     * The target state and appraisal details are passed to the destination in one bundle under the
     * two companion keys; nothing happens when no navigator was resolved.
     */
    private fun openTargetDetails(targetState: Parcelable, appraiseTargetDetails: AppraiseTargetDetails) {
        navigator?.navigate(
            ResourceIds.targetSearchDestination,
            bundleOf(
                KEY_TARGET_SEARCH_STATE to targetState,
                KEY_TARGET_SEARCH_APPRAISE_TARGET_DETAILS to appraiseTargetDetails
            )
        )
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun renderState(oldState: TargetSearchViewState?, newState: TargetSearchViewState) {
        binding.apply {
            actionBar.imageButtonView.setImageResource(newState.backDrawableResourceId)
            actionBar.setBalance(newState.balance)
            animateVisibility(isResumed, loadingMoreView, newState.isModalLoadingShown)
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
            targetSearchAdapter.submitList(newState.elementList)
        }
    }

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        // Both casts assume the view model only emits TargetSearchViewState; any other ViewState
        // type throws ClassCastException here.
        renderState(oldState as TargetSearchViewState?, newState as TargetSearchViewState)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun handleEvent(event: BaseTargetState) {
        when (event) {
            is ClearSearchFocus -> {
                // The keyboard is hidden before focus is cleared, using the search field as the
                // anchor view.
                activity?.hideKeyboard(binding.searchInput)
                binding.searchInput.clearFocus()
            }
            is ShowSearchError -> {
                showSearchError(event.hasRetry)
            }
            is DismissSearchError -> {
                dismissSearchError()
            }
            is NavigateBack -> {
                findNavController().navigateUp()
            }
            is AppraiseTargetState -> {
                openTargetDetails(event.targetState, event.appraiseTargetDetails)
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Every event must be a BaseTargetState, since the cast throws otherwise; the when above
        // handles five subtypes.
        handleEvent(event as BaseTargetState)
    }

    override fun onSnackbarAction(id: String, actionId: String) {
        when (id) {
            ID_SNACKBAR_SEARCH_ERROR -> {
                // Only the retry action of the search error snackbar triggers work; a close action
                // or any other snackbar id is ignored.
                if (actionId == "retry") {
                    viewModel.retrySearch()
                }
            }
        }
    }

    override fun onSnackbarDismissed(id: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            actionBar.setImageButtonViewVisibility(true)
            searchInput.bindClearButton(searchIcon) {
                isResumed
            }

            targetSearchAdapter = TargetSearchAdapter()

            resultsList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            resultsList.adapter = targetSearchAdapter

            // The action bar image button is routed to clearSearchEvents rather than navigating
            // directly.
            actionBar.imageButtonView.setOnClickListener { viewModel.clearSearchEvents() }

            // A null text is reported as an empty string, so the view model always receives a
            // non-null query.
            searchInput.addTextChangedListener(
                TextWatcherAdapter.FACTORY.ofTextChanged { text, _, _, _ ->
                    viewModel.onSearchTextChanged(text?.toString() ?: "")
                }
            )

            // Returning true for IME_ACTION_DONE consumes the action after onClosePressed; other
            // actions return false and are left to the default handling.
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.onClosePressed()
                    true
                } else {
                    false
                }
            }

            targetSearchAdapter.setOnItemClickListener { itemPosition ->
                viewModel.onItemClick(itemPosition)
            }

            // This runs only on first creation, not after recreation from saved state. The
            // listener waits for the field's first layout, removes itself so it runs once, then
            // focuses the field and shows the keyboard.
            if (savedInstanceState == null) {
                searchInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        v.requestFocus()
                        activity?.showKeyboard(v)
                    }
                })
            }
        }
    }

    companion object {
        private const val ID_SNACKBAR_SEARCH_ERROR = "target_search_error"
        private const val KEY_TARGET_SEARCH_STATE = "target_search_state"
        private const val KEY_TARGET_SEARCH_APPRAISE_TARGET_DETAILS = "target_search_appraise_target_details"
    }
}
