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
import childresult.ChildResultListener
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTargetBinding
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import app.mvi2.ViewModelFragment
import navigation.navigateIfCurrentDestinationMatches
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import palette.ColorResources
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import snackbar.SnackbarHost
import snackbar.SnackbarListener
import targetscreen.TargetEvent
import targetscreen.TargetFragmentArgs
import app.ui3.FloatingMessageState
import ui.animateVisibility
import util.lazyFactory

class TargetFragment : ViewModelFragment<TargetViewState, TargetEvent>(
    R.layout.fragment_target,
), ChildResultListener, BackPressHandler, SnackbarListener {

    private val binding by viewBinding(FragmentTargetBinding::bind)
    /**
     * Assigned in onViewCreated, so renderState must not run before the view exists.
     */
    private lateinit var targetAdapter: TargetItemAdapter

    private val bottomInset by lazyFactory { resources.getDimensionPixelSize(R.dimen.target_list_bottom_padding) }

    /**
     * May be null when no SnackbarHost is found; showing and dismissing the error then do nothing.
     */
    private val snackbarHost by lazyFactory { findListener(SnackbarHost::class) }

    private val targetArgs by navArgs<TargetFragmentArgs>()

    /**
     * The view model is created with the filter state passed in the navigation arguments.
     */
    override val ownViewModel: TargetViewModel by viewModel { parametersOf(targetArgs.filterScreenState) }

    override fun handleEvent(event: TargetEvent) {
        when (event) {
            is TargetEvent.ShowErrorEvent -> showErrorMessage(event.hasRetry)
            is TargetEvent.DismissErrorEvent -> dismissErrorMessage()
            is TargetEvent.CloseEvent -> findNavController().popBackStack()
            is TargetEvent.OpenEditorEvent -> findNavController().navigateIfCurrentDestinationMatches(
                destinationId = R.id.target,
                direction = TargetFragmentDirections.actionTargetToTargetEditor(
                    offerId = event.targetId,
                    targetEditorData = event.targetEditorData,
                ),
            )
            is TargetEvent.RetryEvent -> findNavController().navigateIfCurrentDestinationMatches(
                destinationId = R.id.target,
                direction = TargetFragmentDirections.actionTargetToTargetResult(
                    screenType = TargetResultScreenType.Retry,
                ),
            )
            is TargetEvent.SuccessRefillEvent -> findNavController().navigateIfCurrentDestinationMatches(
                destinationId = R.id.target,
                direction = TargetFragmentDirections.actionTargetToTargetResult(
                    screenType = TargetResultScreenType.SuccessRefill(
                        totalTargetsCount = event.totalTargetsCount,
                        removedTargetsCount = event.removedTargetsCount,
                    ),
                ),
            )
            is TargetEvent.ClosedEvent -> findNavController().navigateIfCurrentDestinationMatches(
                destinationId = R.id.target,
                direction = TargetFragmentDirections.actionTargetToTargetResult(
                    screenType = TargetResultScreenType.Closed,
                ),
            )
            is TargetEvent.DoneEvent -> findNavController().navigateIfCurrentDestinationMatches(
                destinationId = R.id.target,
                direction = TargetFragmentDirections.actionTargetToTargetResult(
                    screenType = TargetResultScreenType.Done,
                ),
            )
        }
    }

    override fun renderState(oldState: TargetViewState?, newState: TargetViewState) {
        with(binding) {
            animateVisibility(isResumed, targetModalLoadingView, newState.isModalLoadingShown)

            actionBar.setBalance(newState.balance)
            animateVisibility(isResumed, targetLoadingView, newState.isLoadingShown)
            targetAdapter.submitList(newState.elementList)
            // The callback re-pads the list whenever the message state is applied.
            newState.floatingMessageState.applyTo(
                targetFloatingMessageView,
            ) { applyBottomPadding(newState, binding, this@TargetFragment) }
            button.setText(newState.buttonResourceId)
        }
    }

    override fun onActionClick(id: String, actionId: String) {
        when {
            // Only the retry action on the error snackbar refreshes; the close action and other
            // ids are ignored.
            id == SNACKBAR_KEY_ERROR && actionId == SnackbarAction.retry.actionId -> {
                ownViewModel.refresh()
            }
        }
    }

    override fun onSnackbarDismissed(id: String) {}

    override fun onChildResult(destination: Int, result: Bundle) {
        ownViewModel.onChildResult(destination, result)
    }

    /**
     * Always consumes the back press; the view model decides what to show instead.
     */
    override fun onBackPressed(): Boolean {
        ownViewModel.showEmptyStateIfNeeded()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            targetAdapter = TargetItemAdapter()
            targetRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            targetRecyclerView.adapter = targetAdapter

            // This listener stays attached, so the padding follows the message every time it is
            // laid out or resized.
            targetFloatingMessageView.addOnLayoutChangeListener(::onFloatingMessageLayoutChanged)

            actionBar.imageButtonView.setOnClickListener(::onBackClick)

            targetAdapter.setOnItemClickListener(::onTargetSubmitted)
            targetFloatingMessageView.setOnCloseClickListener(::onFloatingMessageClose)

            button.setOnClickListener(::onTargetClick)
        }
    }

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
            // Bottom padding spans from the message's top edge to the list's bottom, plus the
            // inset. For example, list bottom 1000, message top 880 and inset 16 give 136.
            targetRecyclerView.setPadding(
                targetRecyclerView.paddingLeft,
                targetRecyclerView.paddingTop,
                targetRecyclerView.paddingRight,
                targetRecyclerView.bottom - top + bottomInset,
            )
        }
    }

    private fun showErrorMessage(hasRetry: Boolean) {
        // The error offers retry when it can be retried and close otherwise.
        snackbarHost?.showSnackbar(
            SnackbarData(
                id = SNACKBAR_KEY_ERROR,
                type = MessageType.ERROR,
                message = R.string.target_error_message,
                title = null,
                messageColor = ColorResources.snackbarErrorText,
                backgroundDrawable = R.drawable.bg_snackbar_error,
                action = if (hasRetry) SnackbarAction.retry else SnackbarAction.close,
            ),
        )
    }

    private fun dismissErrorMessage() {
        snackbarHost?.dismissSnackbar(id = SNACKBAR_KEY_ERROR)
    }

    private fun onBackClick(view: View) {
        ownViewModel.onAddClicked()
    }

    private fun onTargetSubmitted(it: String) {
        ownViewModel.onTargetClicked(it)
    }

    private fun onFloatingMessageClose() {
        ownViewModel.clearError()
    }

    private fun onTargetClick(view: View) {
        ownViewModel.saveTargets()
    }

    // Keeps the end of the list clear of the button or of the floating message, whichever is shown.
    private fun applyBottomPadding(
        newState: TargetViewState,
        binding: FragmentTargetBinding,
        fragment: TargetFragment,
    ) {
        // With no message shown, the padding clears the button instead.
        if (newState.floatingMessageState is FloatingMessageState.Hidden) {
            with(binding) {
                targetRecyclerView.setPadding(
                    targetRecyclerView.paddingLeft,
                    targetRecyclerView.paddingTop,
                    targetRecyclerView.paddingRight,
                    targetRecyclerView.bottom - button.top + fragment.bottomInset,
                )
            }
        } else {
            with(binding) {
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
                        // Removed before padding so it runs only for the next layout and listeners
                        // do not pile up across renders.
                        v.removeOnLayoutChangeListener(this)
                        with(binding) {
                            targetRecyclerView.setPadding(
                                targetRecyclerView.paddingLeft,
                                targetRecyclerView.paddingTop,
                                targetRecyclerView.paddingRight,
                                targetRecyclerView.bottom - targetFloatingMessageView.top + fragment.bottomInset,
                            )
                        }
                    }
                }

                // When the message is already laid out with no layout pending, its top is current,
                // so the padding is applied at once. Otherwise it waits for the next layout pass.
                if (targetFloatingMessageView.isLaidOut && !targetFloatingMessageView.isLayoutRequested) {
                    layoutChangeListener.onLayoutChange(
                        targetFloatingMessageView,
                        targetFloatingMessageView.left,
                        targetFloatingMessageView.top,
                        targetFloatingMessageView.right,
                        targetFloatingMessageView.bottom,
                        targetFloatingMessageView.left,
                        targetFloatingMessageView.top,
                        targetFloatingMessageView.right,
                        targetFloatingMessageView.bottom,
                    )
                } else {
                    targetFloatingMessageView.addOnLayoutChangeListener(layoutChangeListener)
                }
            }
        }
        // Animates layout changes under the container; the second argument is built with
        // R.id.transitionExcluded.
        TransitionManager.beginDelayedTransition(
            binding.container,
            androidx.transition.b_2().C(R.id.transitionExcluded, true),
        )
    }

    companion object {

        /**
         * The same id shows, dismisses and matches actions of the error snackbar, so only one
         * error is shown at a time.
         */
        private const val SNACKBAR_KEY_ERROR = "target_error"
    }
}
