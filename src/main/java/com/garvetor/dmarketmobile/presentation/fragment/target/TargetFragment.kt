/*
 * Shows a list of targets with a balance bar, a main button and a floating message, and turns
 * view-model state and one-off events into UI changes and navigation. The view model is built from
 * the "screen_type" argument; each state update redraws loaders, balance, list, message and button
 * text. Events either toggle the error snackbar or move to the editor or result screens. Clicks
 * and child-screen results go straight back to the view model. List bottom padding follows
 * whichever of the button or floating message currently sits over the list.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target

import android.os.Bundle
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import balance.BalanceView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTargetBinding
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import app.mvi2.ViewModelFragment
import app.util.navigateIfCurrentDestinationMatches
import app.mvi2.resolveViewModel
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import androidx.transition.AutoTransition
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.ColorResources
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import com.garvetor.dmarketmobile.presentation.fragment.target.state.OpenTargetCreation
import com.garvetor.dmarketmobile.presentation.fragment.target.state.OpenTargetEditor
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowEmptyState
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowError
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowLoadError
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowLoading
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowShortfall
import com.garvetor.dmarketmobile.presentation.fragment.target.state.ShowTargetsLimitExceeded
import com.garvetor.dmarketmobile.presentation.fragment.target.state.TargetEvent
import app.ui3.FloatingMessageState
import ui.animateVisibility

class TargetFragment : ViewModelFragment<TargetViewState, TargetEvent>(
    R.layout.fragment_target,
), BalanceView, BackPressHandler, FavoriteSelectionListener {

    private val binding by viewBinding(FragmentTargetBinding::bind)
    /**
     * Assigned in onViewCreated; renderState reads it, so a state rendered before the view exists
     * would throw on this lateinit.
     */
    private lateinit var targetAdapter: TargetItemAdapter

    /**
     * Lazy so resources are read only once the fragment is attached; added to every bottom-padding
     * value below.
     */
    private val bottomInset by lazy { resources.getDimensionPixelSize(R.dimen.target_list_bottom_padding) }

    /**
     * Null result makes showErrorMessage and dismissErrorMessage silently do nothing.
     */
    private val snackbarHost by lazy { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }


    /**
     * The screen type comes from the fragment's arguments under "screen_type"; requireArguments
     * throws if the fragment was created without arguments.
     */
    override val viewModel: TargetViewModel by viewModel { parametersOf(requireArguments().getParcelable<TargetScreenType>("screen_type")) }

    /**
     * Load errors and loading only show or hide the snackbar, OpenTargetCreation pops this screen,
     * and the remaining cases open the editor or a result screen whose type is picked by the
     * event.
     */
    override fun handleEvent(event: TargetEvent) {
        when (event) {
            is ShowLoadError -> showErrorMessage(event.hasRetry)
            is ShowLoading -> dismissErrorMessage()
            is OpenTargetCreation -> findNavController().popBackStack()
            is OpenTargetEditor -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetFragment,
                TargetFragmentDirections.actionTargetToTargetEditor(
                    targetState = event.targetState,
                    appraiseTargetDetails = event.appraiseTargetDetails,
                ),
            )
            is ShowError -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetFragment,
                TargetFragmentDirections.actionTargetToTargetResult(
                    type = TargetResultScreenType.Retry,
                ),
            )
            is ShowShortfall -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetFragment,
                TargetFragmentDirections.actionTargetToTargetResult(
                    type = TargetResultScreenType.SuccessRefill(
                        currencyType = event.currencyType,
                        refillAmount = event.amount,
                    ),
                ),
            )
            is ShowTargetsLimitExceeded -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetFragment,
                TargetFragmentDirections.actionTargetToTargetResult(
                    type = TargetResultScreenType.Closed,
                ),
            )
            is ShowEmptyState -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetFragment,
                TargetFragmentDirections.actionTargetToTargetResult(
                    type = TargetResultScreenType.Done,
                ),
            )
        }
    }

    override fun renderState(oldState: TargetViewState?, newState: TargetViewState) {
        with(binding) {
            // isResumed is passed along with each view, letting animateVisibility tell a visible
            // screen from one still being set up.
            animateVisibility(isResumed, loadingSecondary, newState.isModalLoadingShown)

            actionBar.setBalance(newState.balance)
            animateVisibility(isResumed, loadingPrimary, newState.isLoadingShown)
            targetAdapter.submitList(newState.elementList)
            // The lambda given here calls applyBottomPadding with the new state; when it runs is
            // up to applyTo.
            newState.floatingMessageState.applyTo(
                floatingMessage,
            ) { applyBottomPadding(newState, binding, this@TargetFragment) }
            button.setText(newState.buttonResourceId)
        }
    }

    override fun onSnackbarAction(id: String, actionId: String) {
        // Only the retry action on this screen's error snackbar refreshes; any other id or action
        // is ignored.
        when {
            id == SNACKBAR_KEY_ERROR && actionId == SnackbarAction.RETRY.id -> {
                viewModel.refresh()
            }
        }
    }

    override fun onSnackbarDismissed(id: String) {}

    /**
     * Results from child destinations are handed to the view model unchanged, keyed by destination
     * id.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onChildResult(destination, result)
    }

    /**
     * Always returns true after asking the view model to show the empty state when it decides to.
     */
    override fun onBackPressed(): Boolean {
        viewModel.showEmptyStateIfNeeded()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            targetAdapter = TargetItemAdapter()
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = targetAdapter

            // Stays registered for the view's lifetime, so each layout of the message recomputes
            // padding, separately from the one-shot listener in applyBottomPadding.
            floatingMessage.addOnLayoutChangeListener(::onFloatingMessageLayoutChanged)

            // The action bar's image button is wired to viewModel.onAddClicked.
            actionBar.imageButtonView.setOnClickListener(::onBackClick)

            targetAdapter.setOnItemClickListener(::onTargetSubmitted)
            floatingMessage.setOnCloseClickListener(::onFloatingMessageClose)

            button.setOnClickListener(::onTargetClick)
        }
    }

    /**
     * Padding is the gap from the message's new top to the list's bottom plus bottomInset; for
     * example list bottom 1800, message top 1600, inset 24 gives 224. Old bounds are ignored.
     */
    private fun onFloatingMessageLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        binding.run {
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                recyclerView.bottom - top + bottomInset,
            )
        }
    }

    /**
     * The retry button appears only when the event says a retry is possible; otherwise the
     * snackbar offers only close.
     */
    private fun showErrorMessage(hasRetry: Boolean) {
        snackbarHost?.showSnackbar(
            SnackbarData(
                id = SNACKBAR_KEY_ERROR,
                type = MessageType.ERROR,
                messageResourceId = R.string.target_error_message,
                iconBackgroundResourceId = ColorResources.snackbar_error_background,
                snackbarAction = if (hasRetry) SnackbarAction.RETRY else SnackbarAction.CLOSE,
            ),
        )
    }

    private fun dismissErrorMessage() {
        snackbarHost?.hideSnackbar(id = SNACKBAR_KEY_ERROR)
    }

    private fun onBackClick(view: View) {
        viewModel.onAddClicked()
    }

    private fun onTargetSubmitted(it: String) {
        viewModel.onTargetClicked(it)
    }

    private fun onFloatingMessageClose() {
        viewModel.clearError()
    }

    private fun onTargetClick(view: View) {
        viewModel.saveTargets()
    }

    // Keeps the end of the list clear of the button or of the floating message, whichever is shown.
    private fun applyBottomPadding(
        newState: TargetViewState,
        binding: FragmentTargetBinding,
        fragment: TargetFragment,
    ) {
        // With no message, the button is the lowest overlay, so padding is measured from its top.
        if (newState.floatingMessageState is FloatingMessageState.Hidden) {
            with(binding) {
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    recyclerView.bottom - button.top + fragment.bottomInset,
                )
            }
        } else {
            with(binding) {
                // Measures from the message's top instead; the message may not have its final
                // position yet, so the work is wrapped in a listener.
                val layoutChangeListener = object : OnLayoutChangeListener {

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
                        // Removed on first call so it acts once per render instead of adding a
                        // listener on every state.
                        v.removeOnLayoutChangeListener(this)
                        with(binding) {
                            recyclerView.setPadding(
                                recyclerView.paddingLeft,
                                recyclerView.paddingTop,
                                recyclerView.paddingRight,
                                recyclerView.bottom - floatingMessage.top + fragment.bottomInset,
                            )
                        }
                    }
                }

                // If the message is already laid out with no layout pending, its current bounds
                // are final and the listener is run at once with them as both new and old bounds;
                // otherwise it waits for the next layout.
                if (floatingMessage.isLaidOut && !floatingMessage.isLayoutRequested) {
                    layoutChangeListener.onLayoutChange(
                        floatingMessage,
                        floatingMessage.left,
                        floatingMessage.top,
                        floatingMessage.right,
                        floatingMessage.bottom,
                        floatingMessage.left,
                        floatingMessage.top,
                        floatingMessage.right,
                        floatingMessage.bottom,
                    )
                } else {
                    floatingMessage.addOnLayoutChangeListener(layoutChangeListener)
                }
            }
        }
        // Animates the container's layout changes except for the view with id transitionExcluded.
        TransitionManager.beginDelayedTransition(
            binding.container,
            AutoTransition().excludeTarget(R.id.transitionExcluded, true),
        )
    }

    companion object {

        /**
         * Shared by show, hide and the action callback so they all refer to the same snackbar.
         */
        private const val SNACKBAR_KEY_ERROR = "target_error"
    }
}
