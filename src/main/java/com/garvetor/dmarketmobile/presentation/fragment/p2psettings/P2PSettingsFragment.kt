/*
 * Hosts a settings screen driven by P2PSettingsViewModel. In onViewCreated, the back button, the
 * action layout and link clicks in the description are wired to view-model calls. The view model
 * answers with NavAction events, which handleEvent turns into back-stack pops or NavigationActions
 * directions. renderState draws each P2PSettingsViewState onto the bound views: the group's
 * visibility, an animated label in a TextSwitcher, and an HTML description.
 */
package com.garvetor.dmarketmobile.presentation.fragment.p2psettings

import app.analytics.events.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentP2pSettingsBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import app.mvi2.ViewModelFragment
import app.util.navigateIfCurrentDestinationMatches
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ralvavia.NavAction
import app.ralvavia.NavigateBack
import app.ralvavia.OpenFaq
import app.ralvavia.RalvaViaAction
import app.ralvavia.P2PSettingsViewModel
import app.ralvavia.P2PSettingsViewState
import app.ui.textstyle.setAnimatedText

/**
 * Screen for the P2P settings; it draws RalvaViaViewState and turns
 * RalvaViaAction events into navigation.
 */
internal class P2PSettingsFragment : ViewModelFragment<P2PSettingsViewState, NavAction>(
    LayoutIds.fragment_p2p_settings
) {
    private val binding by viewBinding(FragmentP2pSettingsBinding::bind)

    /**
     * The value is resolved on first read and cached. LazyThreadSafetyMode.NONE adds no locking,
     * so the first read must happen on one thread.
     */
    private val sharedViewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.imageButtonView.setOnClickListener { onBackClicked(it) }
        binding.actionLayout.setOnClickListener { onTradeSettingsClicked(it) }
        // The switcher gets its view factory here, before renderState first sets text on it.
        setupTextSwitcher(binding.switcher)
        binding.descriptionText.apply {
            movementMethod = BetterLinkMovementMethod.newInstance().apply {
                // The movement method is installed once. renderState later replaces the text but
                // keeps this method, so links in each new message stay clickable.
                setOnLinkClickListener { textView, url -> onFaqLinkClicked(textView, url) }
            }
        }
    }

    override val viewModel: P2PSettingsViewModel by viewModel<P2PSettingsViewModel>()

    /**
     * NavigateBack pops the back stack. The other two directions are passed with
     * p2PSettingsFragment as the destination to match. OpenFaq always uses faqCategories() with a
     * null anchor. Any other NavAction is ignored.
     */
    override fun handleEvent(event: NavAction) {
        when (event) {
            is NavigateBack -> findNavController().popBackStack()
            is RalvaViaAction ->
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.p2PSettingsFragment,
                    NavigationActions.ralvaVia(event.screenParams)
                )
            is OpenFaq ->
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.p2PSettingsFragment,
                    NavigationActions.faqCategories()
                )
            else -> Unit
        }
    }

    override fun renderState(
        oldState: P2PSettingsViewState?,
        newState: P2PSettingsViewState,
    ) {
        // oldState is not used, so all three views are set again on every call.
        binding.group.isVisible = newState.isApiKeyGroupVisible
        newState.steamApiKeyLabelTextState.setAnimatedText(binding.switcher)
        // messageStringRes is a string resource whose text is parsed as HTML, so its anchors
        // become link spans that the movement method can click.
        binding.descriptionText.text =
            getString(newState.messageStringRes).parseAsHtml()
    }

    private fun setupTextSwitcher(textSwitcher: TextSwitcher) {
        // TextSwitcher calls the factory to create its two child views. They are inflated with
        // attachToRoot false because the switcher adds them itself.
        textSwitcher.setFactory { createSteamApiKeyView(textSwitcher) }
        textSwitcher.setInAnimation(textSwitcher.context, android.R.anim.fade_in)
        textSwitcher.setOutAnimation(textSwitcher.context, android.R.anim.fade_out)
    }

    private fun createSteamApiKeyView(textSwitcher: TextSwitcher): View =
        LayoutInflater.from(requireContext()).inflate(LayoutIds.item_steam_api_key_text, textSwitcher, false)

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onBackClick()
    }

    private fun onTradeSettingsClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.navigateToTradeSettings()
    }

    // Only links pointing to the FAQ are handled here; others fall back to default handling.
    private fun onFaqLinkClicked(
        @Suppress("UNUSED_PARAMETER") textView: TextView,
        url: String?,
    ): Boolean =
        if (url!!.contains("faq", ignoreCase = true)) {
            viewModel.onFaqClick()
            true
        } else {
            false
        }

    companion object
}
