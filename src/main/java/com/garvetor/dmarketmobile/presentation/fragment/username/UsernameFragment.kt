/*
 * Shows a username entry screen that forwards user input to a view model and reacts to the events
 * and state it sends back. Clicks, text edits and the keyboard's Go action become view-model
 * calls, while handleEvent turns view-model events into field updates, keyboard hiding, error
 * snackbars or leaving the screen. renderState only drives the loading overlay. The host navigator
 * and snackbar host are looked up lazily and may be absent, in which case navigation falls back to
 * popping the back stack and snackbars are skipped.
 */
package com.garvetor.dmarketmobile.presentation.fragment.username

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentUsernameBinding
import app.mvi2.ViewModelFragment
import balance.BalanceNavigator
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.DrawableIds
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.analytics.events.AnalyticsTracker
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import app.resources3.ColorResources
import app.viewstate.ContentState
import app.viewstate.ErrorState
import app.viewstate.InitialUsernameEvent
import app.viewstate.LoadingState
import app.viewstate.ToggleState
import app.viewstate.UsernameEvent
import app.viewstate.UsernameFragmentArgs
import app.viewstate.UsernameViewModel
import app.viewstate.UsernameViewState
import app.util.hideKeyboard

class UsernameFragment :
    ViewModelFragment<UsernameViewState, UsernameEvent>(LayoutIds.FRAGMENT_USERNAME) {

    private val args: UsernameFragmentArgs by navArgs()
    /**
     * The username passed in the navigation arguments is handed to the view model's constructor
     * through Koin parameters, so the arguments must be present when the view model is first
     * accessed.
     */
    override val viewModel: UsernameViewModel by viewModel {
        parametersOf(args.initialUsername)
    }
    /**
     * Bound to the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentUsernameBinding::bind)
    /**
     * Nullable because the lookup may find nothing; onUsernameUpdated then pops the back stack
     * instead of navigating.
     */
    private val navigator: BalanceNavigator? by lazy {
        resolveViewModel(BalanceNavigator::class) as BalanceNavigator?
    }
    /**
     * When no host is found, showError and dismissError do nothing.
     */
    private val snackbarHost: AnalyticsTracker? by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupUI()
    }

    /**
     * Every view-model call below goes through this alias, which returns the same Koin-provided
     * instance.
     */
    override val ownViewModelStore: UsernameViewModel get() = viewModel

    /**
     * Each event kind maps to one UI action: for example a ToggleState with enabled true navigates
     * onward, while ContentState shows the error snackbar.
     */
    override fun handleEvent(event: UsernameEvent) {
        when (event) {
            is InitialUsernameEvent -> {
                binding.usernameInput.setText(event.username)
            }

            is ErrorState -> hideKeyboard()

            is ContentState -> showError()

            is LoadingState -> dismissError()

            is ToggleState -> onUsernameUpdated(event.enabled)
        }
    }

    override fun renderState(oldState: UsernameViewState?, newState: UsernameViewState) {
        with(binding) {
            // Only the loading overlay depends on state; isResumed is passed so the helper knows
            // whether the fragment is currently resumed.
            animateVisibility(isResumed, loadingView, newState.loadingShown)
        }
    }

    private fun FragmentUsernameBinding.setupUI() {
        actionBar.imageButtonView.setOnClickListener {
            onBackButtonClicked()
        }
        contentLayout.setOnClickListener {
            onNextButtonClicked()
        }
        usernameInput.addTextChangedListener(
            TextWatcherAdapter.ofTextChanged { s, _, _, _ ->
                onUsernameTextChanged(s)
            },
        )
        // Returning true for Go marks the action as handled; other actions return false so the
        // system handles them.
        usernameInput.setOnEditorActionListener { _, actionId, _ ->
            onUsernameEditorAction(actionId)
        }
        submitButton.setOnClickListener {
            onSubmitClicked()
        }
    }

    private fun onUsernameTextChanged(s: CharSequence?) {
        ownViewModelStore.onInvalidInput(s.toString())
    }

    private fun onNextButtonClicked() {
        // A tap on the content area only reports the event as consumed and does not submit.
        ownViewModelStore.onEventConsumed()
    }

    private fun FragmentUsernameBinding.onUsernameEditorAction(actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                ownViewModelStore.submitUsername(usernameInput.text.toString())
                true
            }

            else -> false
        }
    }

    private fun FragmentUsernameBinding.onSubmitClicked() {
        ownViewModelStore.submitUsername(usernameInput.text.toString())
    }

    private fun onBackButtonClicked() {
        // The back button resets view-model state rather than leaving the screen directly.
        ownViewModelStore.resetState()
    }

    // Moves on through the host navigator only when the username was changed; otherwise leaves the screen.
    private fun onUsernameUpdated(wasUsernameChanged: Boolean) {
        // Copied to a local so the null check smart-casts; a lazily delegated property cannot be
        // smart-cast.
        val currentNavigator = navigator
        if (currentNavigator != null && wasUsernameChanged) {
            currentNavigator.navigate(
                ResourceIds.USERNAME_RESULT,
                bundleOf("was_username_changed" to wasUsernameChanged),
            )
        } else {
            findNavController().popBackStack()
        }
    }

    private fun dismissError() {
        // Hides by the same tag used in showError, so only the username error snackbar is removed.
        snackbarHost?.run { hideSnackbar(TAG_USERNAME_ERROR) }
    }

    private fun showError() {
        snackbarHost?.run {
            showSnackbar(
                SnackbarData(
                    TAG_USERNAME_ERROR,
                    MessageType.ERROR,
                    ResourceIds2.ERROR_MESSAGE,
                    null,
                    ColorResources.ERROR_BACKGROUND,
                    DrawableIds.ERROR_ICON,
                ),
            )
        }
    }

    companion object {
        /**
         * Shared tag that pairs each shown error snackbar with its later dismissal.
         */
        private const val TAG_USERNAME_ERROR = "username_error"
    }
}
