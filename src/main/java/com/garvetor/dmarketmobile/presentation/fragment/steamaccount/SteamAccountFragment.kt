/*
 * Runs the linked Steam account screen. It forwards taps and login results to
 * SteamAccountViewModel and renders the loading, not-connected and connected states that the view
 * model produces. It also carries out the view model's one-off events, which arrive as
 * SteamDirections. These become hiding the keyboard, a snackbar, going back, or navigation to the
 * external login or RalvaVia screens. Click listeners and the trade URL switcher are wired to the
 * bound layout in onViewCreated.
 */
package com.garvetor.dmarketmobile.presentation.fragment.steamaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.ui.textstyle.setAnimatedText
import ui.animateVisibility
import app.mvi2.resolveViewModel
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentSteamAccountBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import by.kirich1409.viewbindingdelegate.viewBinding
import balance.BalanceView
import androidx.navigation.fragment.findNavController
import navigation.steam.ExternalLoginDirection
import navigation.steam.HideKeyboardDirection
import navigation.steam.NavigateBackDirection
import navigation.steam.ShowResultMessageDirection
import navigation.steam.SteamDirections
import navigation.steam.RalvaViaDirection
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ColorResources

class SteamAccountFragment : ViewModelFragment<ViewState, ViewEvent>(R.layout.fragment_steam_account), BalanceView {

    override val viewModel: SteamAccountViewModel by viewModel()

    private val binding: FragmentSteamAccountBinding by viewBinding { fragment: Fragment ->
        FragmentSteamAccountBinding.bind(fragment.requireView())
    }
    /**
     * Resolved once, on first use. If the lookup gives null, result messages are dropped without
     * error.
     */
    private val navigator: AnalyticsTracker? by lazy { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The switcher needs its view factory before it can display the trade URL in the
            // connected state.
            with(textSwitcher) {
                setupTradeUrlSwitcher(this)
            }
            actionBar.imageButtonView.setOnClickListener {
                viewModel.openSteamLogin()
            }
            logoutButton.setOnClickListener {
                viewModel.onDisconnectClicked()
            }
            profileLayout.setOnClickListener {
                viewModel.openTradeSettings()
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Every event is cast to SteamDirections, so an event of any other type throws
        // ClassCastException here. Both navigation branches pass this screen's destination id to
        // the helper along with the direction to take.
        when (val direction = event as SteamDirections) {
            is HideKeyboardDirection -> hideKeyboard()
            is ShowResultMessageDirection -> showResultMessage(direction.messageResourceId)
            is NavigateBackDirection -> findNavController().navigateUp()
            is ExternalLoginDirection -> findNavController().navigateIfCurrentDestinationMatches(
                    R.id.steamAccountFragment,
                    SteamAccountNavActions.toExternalLogin(
                            type = ExternalLoginScreenType.SignIn(SignInProvider.STEAM)
                    )
            )

            is RalvaViaDirection -> findNavController().navigateIfCurrentDestinationMatches(
                    R.id.steamAccountFragment,
                    SteamAccountNavActions.toRalvaVia(
                            screenType = direction.ralvaViaScreenParams
                    )
            )
        }
    }

    /**
     * Hands the returned destination id and result Bundle to the view model unchanged, and the
     * view model decides what they mean.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onLoginResult(destination, result)
    }

    /**
     * The casts assume this screen only receives SteamAccountState values. oldState may be null,
     * as its type allows.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        renderState(
                oldState as SteamAccountState?,
                newState as SteamAccountState
        )
    }

    protected fun renderState(
            oldState: SteamAccountState?,
            newState: SteamAccountState
    ) {
        with(binding) {
            // The loading overlay follows isLoadingShown whichever state branch runs below.
            // isResumed is passed along so the helper knows whether the fragment is resumed.
            animateVisibility(
                    isResumed,
                    loadingView,
                    newState.isLoadingShown
            )

            // This call must come before the visibility changes below: it records the current
            // layout of actionsLayout and animates the changes made after it.
            TransitionManager.beginDelayedTransition(actionsLayout)
            // Loading hides both groups, NotConnected shows only the login group, and Connected
            // shows only the details group.
            when (newState) {
                is SteamAccountState.Loading -> {
                    loginGroup.isVisible = false
                    detailsGroup.isVisible = false
                }
                is SteamAccountState.NotConnected -> {
                    loginGroup.isVisible = true
                    detailsGroup.isVisible = false
                }
                is SteamAccountState.Connected -> {
                    loginGroup.isVisible = false
                    detailsGroup.isVisible = true
                    // Avatar, username and trade URL are written only in the connected state. In
                    // the other states the old values stay inside the hidden details group.
                    avatarImage.setImageURI(newState.imageUrl)
                    levelText.text = newState.username
                    newState.tradeUrl.setAnimatedText(textSwitcher)
                }
            }
        }
    }

    private fun showResultMessage(messageResourceId: Int) {
        // Sends a tag, message type, message text, a null fourth field, a colour and an icon. With
        // a null navigator nothing is shown.
        navigator?.showSnackbar(
                SnackbarData(
                        "steam_account_result",
                        MessageType.NOTIFICATION,
                        messageResourceId,
                        null,
                        ColorResources.notificationColor,
                        R.drawable.ic_exclamation
                )
        )
    }

    private fun setupTradeUrlSwitcher(textSwitcher: TextSwitcher) {
        textSwitcher.setFactory {
            // attachToRoot is false because the switcher adds each created view itself.
            LayoutInflater.from(requireContext()).inflate(R.layout.item_text_view, textSwitcher, false)
        }
        // On each change of text, the new view fades in while the old one fades out.
        textSwitcher.setInAnimation(textSwitcher.context, android.R.anim.fade_in)
        textSwitcher.setOutAnimation(textSwitcher.context, android.R.anim.fade_out)
    }
}
