/*
 * Shows whether a Twitter account is connected and turns taps and view-model events into calls and
 * navigation. The Koin-resolved view model drives the base ViewModelFragment, which feeds state to
 * renderState and one-off events to handleEvent. The two click listeners only call view-model
 * methods. A ConnectEvent opens external login in Connect mode for SignInProvider.TWITTER, and a
 * BackEvent pops the navigation back stack.
 */
package com.garvetor.dmarketmobile.presentation.fragment.twitteraccount

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTwitterAccountBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import twitter.BackEvent
import twitter.ConnectEvent
import twitter.TwitterAccountEvent
import twitter.TwitterAccountState
import twitter.TwitterAccountViewModel
import app.util.navigateIfCurrentDestinationMatches
import ui.animateLoadingVisibility

class TwitterAccountFragment : ViewModelFragment<TwitterAccountState, TwitterAccountEvent>(
    layoutId = R.layout.fragment_twitter_account
) {
    override val viewModel by viewModel<TwitterAccountViewModel>()

    private val binding by viewBinding(FragmentTwitterAccountBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            actionBar.imageButtonView.setOnClickListener {
                viewModel.connect()
            }

            connectButton.setOnClickListener {
                viewModel.disconnect()
            }
        }
    }

    override fun handleEvent(event: TwitterAccountEvent) {
        // The connect navigation names twitterAccountFragment as the expected current destination
        // and hands that check to navigateIfCurrentDestinationMatches.
        when (event) {
            is ConnectEvent -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.twitterAccountFragment,
                TwitterAccountNavigation.toExternalLogin(
                    ExternalLoginScreenType.Connect(SignInProvider.TWITTER)
                )
            )
            is BackEvent -> findNavController().popBackStack()
        }
    }

    override fun renderState(fromState: TwitterAccountState?, toState: TwitterAccountState) {
        with(binding) {
            animateLoadingVisibility(isResumed, twitterAccountLoadingView, toState.isLoading)
            // The connected and not-connected groups take opposite values from isConnected, so
            // exactly one of them is visible after each render.
            twitterAccountConnectedViewGroup.isVisible = toState.isConnected
            twitterAccountNotConnectedViewGroup.isVisible = !toState.isConnected
            avatarImage.setImageURI(toState.avatarUri)
            linkText.text = toState.linkLabel
        }
    }
}
