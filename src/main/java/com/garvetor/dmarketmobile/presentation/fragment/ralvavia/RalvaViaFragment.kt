/*
 * Runs a settings screen where the user enters an API key and a trade URL and ticks a terms
 * checkbox, with RalvaViaViewModel owning the logic. onViewCreated connects clicks, text edits,
 * the checkbox and its links to view model calls. The view model replies with states, which
 * onStateTransition draws, and with one-off events, which handleEvent turns into navigation, URL
 * opening, keyboard hiding or an error snackbar. The snackbar goes through a parent
 * AnalyticsTracker, and its retry action comes back through onSnackbarAction, which resubmits
 * whatever the fields hold at that moment.
 */
package com.garvetor.dmarketmobile.presentation.fragment.ralvavia

import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.mvi2.resolveViewModel
import ui.animateVisibility
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.databinding.FragmentRalvaViaBinding
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import app.mvi2.ViewModelFragment
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import app.util.DialogUtils
import app.ui3.TextWatcherAdapter
import navigation4.ClearResultEvent
import navigation4.CloseEvent
import navigation4.LoadingEvent
import navigation4.ShowErrorEvent
import navigation4.RalvaViaFragmentArgs
import navigation4.NavigationDestination
import navigation4.RalvaViaViewModel
import navigation4.RalvaViaViewState
import navigation4.UrlDestination
import app.resources3.ColorResources
import balance.BalanceNavigator

/**
 * Implements FavoriteSelectionListener so that it receives the snackbar callbacks onSnackbarAction
 * and onSnackbarDismissed.
 */
class RalvaViaFragment : ViewModelFragment<RalvaViaViewState, NavigationDestination>(
    LayoutIds.fragmentRalvaVia
), FavoriteSelectionListener {

    /**
     * Koin builds the view model with args.screenType as its parameter, so the navigation
     * arguments are read the first time the view model is touched.
     */
    override val viewModel: RalvaViaViewModel by viewModel { parametersOf(args.screenType) }
    private val binding by viewBinding(FragmentRalvaViaBinding::bind)

    /**
     * Both hosts are looked up lazily and may be null, so each use has to handle absence; a
     * missing navigator makes LoadingEvent pop the back stack instead.
     */
    private val navigator by lazy { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }
    private val dialogHost by lazy { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    /**
     * These flags let the two fields take their text from state only on the first render, so later
     * states never overwrite what the user is typing. The first setText fires the text watchers,
     * which also clears the matching field error.
     */
    private var isApiKeyTextSet: Boolean = false
    private var isTradeUrlTextSet: Boolean = false

    val args: RalvaViaFragmentArgs by navArgs()

    /**
     * Returns the same instance as viewModel.
     */
    override val ownViewModelStore: RalvaViaViewModel get() = viewModel

    override fun onStateTransition(
        oldState: RalvaViaViewState?,
        newState: RalvaViaViewState
    ) {
        with(binding) {
            // Animates all the visibility changes made below inside clHasSharedId as one
            // transition.
            TransitionManager.beginDelayedTransition(clHasSharedId)

            actionBar.titleView.setText(newState.actionBarTitleIdRes)

            // A null resource id hides the text; otherwise the text is set and shown. titleText
            // follows the same rule.
            subtitleText.visibility =
                newState.contentTitleIdRes?.let {
                    subtitleText.setText(it)
                    View.VISIBLE
                } ?: View.GONE
            titleText.visibility =
                newState.contentMessageIdRes?.let {
                    titleText.setText(it)
                    View.VISIBLE
                } ?: View.GONE
            inputLabel.isVisible = newState.isStepViewsVisible
            hostIdLabel.isVisible = newState.isStepViewsVisible

            inputGroup.isVisible = newState.isSteamApiKeyEnterEnabled
            if (!isApiKeyTextSet) {
                input.setText(newState.steamApiKeyValue)
                isApiKeyTextSet = true
            }
            // The error note needs both flags: an error flag with entry disabled still leaves the
            // note hidden. The trade URL note works the same way.
            inputNote.isVisible =
                newState.isSteamApiKeyEnterEnabled && newState.isSteamApiKeyErrorShown

            hostIdGroup.isVisible = newState.isSteamTradeUrlEnterEnabled
            if (!isTradeUrlTextSet) {
                hostIdInput.setText(newState.steamTradeUrlValue)
                isTradeUrlTextSet = true
            }
            hostIdNote.isVisible =
                newState.isSteamTradeUrlEnterEnabled && newState.isSteamTradeUrlErrorShown

            button.setText(newState.actionButtonTitleIdRes)
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)

            rememberSettingsCheckBox.isVisible = newState.isTouCheckBoxVisible
            rememberSettingsText.isVisible = newState.isTouCheckBoxErrorVisible
        }
    }

    override fun handleEvent(event: NavigationDestination) {
        when (event) {
            is UrlDestination -> {
                context?.let { DialogUtils.openUrl(it, event.url) }
            }
            is CloseEvent -> {
                // Navigates to the terms-of-use agreement only while this fragment is the current
                // destination, which keeps a repeated CloseEvent from stacking a second
                // navigation.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.ralvaViaFragment,
                    RalvaViaNavigation.toMarkdownAgreement(MarkdownAgreementScreenType.TERMS_OF_USE)
                )
            }
            is ShowErrorEvent -> showError(event.isRetryShown)
            is LoadingEvent -> {
                // Hands the success flag to the navigator under a fixed key; when navigator is
                // null the back stack is popped instead and the flag is dropped.
                navigator?.navigate(
                    ResourceIds.ralvaViaFragment,
                    bundleOf(
                        "is_steam_settings_setup_successful" to event.isSuccessful
                    )
                ) ?: findNavController().popBackStack()
            }
            is ClearResultEvent -> hideKeyboard()
        }
    }

    /**
     * Reacts only to id "error_steam_settings" with action "retry"; any other pair is ignored.
     * Retry resubmits the current field text and checkbox state through onSave.
     */
    override fun onSnackbarAction(id: String, actionId: String) {
        if (id == "error_steam_settings") {
            when (actionId) {
                "retry" -> {
                    with(binding) {
                        viewModel.onSave(
                            input.text.toString(),
                            hostIdInput.text.toString(),
                            rememberSettingsCheckBox.isChecked
                        )
                    }
                }
            }
        }
    }

    /**
     * Dismissing the snackbar needs no reaction.
     */
    override fun onSnackbarDismissed(id: String) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The listeners map one view to one view model call: back hides loading, inputHint
            // requests the API key, hostId requests the trade URL, and the button saves.
            actionBar.imageButtonView.setOnClickListener(::onBackClicked)
            inputHint.setOnClickListener(::onNextClicked)
            hostId.setOnClickListener(::onSkipClicked)
            button.setOnClickListener { onSubmitClicked(this, it) }
            input.addTextChangedListener(TextWatcherAdapter.ofTextChanged(::onApiKeyChanged))
            hostIdInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged(::onTradeUrlChanged))
            rememberSettingsCheckBox.run {
                // The label is parsed as HTML so that it can hold links. BetterLinkMovementMethod
                // makes those links clickable and sends each click to onLinkClicked.
                text = getString(StringIds.ralvaViaTouText).parseAsHtml()

                movementMethod = BetterLinkMovementMethod
                    .newInstance()
                    .apply {
                        setOnLinkClickListener(::onLinkClicked)
                    }

                setOnCheckedChangeListener(::onTouCheckedChanged)
            }
        }
    }

    /**
     * A URL containing "tou" in any case, such as ".../TOU", asks the view model to close and
     * returns true to consume the click. Every other URL returns false and is left to the movement
     * method's default handling.
     */
    private fun onLinkClicked(view: TextView, url: String): Boolean {
        if (url.contains("tou", ignoreCase = true)) {
            viewModel.onCloseRequested()

            return true
        }

        return false
    }

    /**
     * Every toggle clears all errors and passes along the new checked value.
     */
    private fun onTouCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.clearAllErrors(isChecked)
    }

    /**
     * Only hides loading; nothing here navigates back directly.
     */
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.hideLoading()
    }

    private fun onNextClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.requestApiKey()
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.requestTradeUrl()
    }

    /**
     * Receives the binding from the click lambda and sends the two field texts and the checkbox
     * state, the same inputs that retry passes to onSave.
     */
    private fun onSubmitClicked(binding: FragmentRalvaViaBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.saveSettings(
            binding.input.text.toString(),
            binding.hostIdInput.text.toString(),
            binding.rememberSettingsCheckBox.isChecked
        )
    }

    /**
     * Any edit clears the API key error; the watcher arguments go unused. onTradeUrlChanged does
     * the same for the trade URL.
     */
    private fun onApiKeyChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.onClearApiKeyError()
    }

    private fun onTradeUrlChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.onClearTradeUrlError()
    }

    private fun showError(isRetryShown: Boolean) {
        // Without an AnalyticsTracker parent no error is shown. Its "error_steam_settings" id
        // routes retry clicks back to onSnackbarAction.
        dialogHost?.showSnackbar(
            SnackbarData(
                "error_steam_settings",
                MessageType.ERROR,
                StringIds.ralvaViaError,
                null,
                ColorResources.error,
                DrawableRes.errorIcon,
                if (isRetryShown) SnackbarAction.RETRY else SnackbarAction.CLOSE,
                false
            )
        )
    }

    companion object
}
