/*
 * Shows the screen for a sign-in provider whose account is already connected. The provider comes
 * from the navigation arguments and is handed to the view model when it is built. Button clicks
 * are only forwarded to the view model. Each new view state is then drawn into the bound views:
 * the action bar title, the loading view, the provider icon and two text blocks.
 */
package com.garvetor.dmarketmobile.presentation.fragment.accountalreadyconnected

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.accountconnected.AccountAlreadyConnectedEvent
import app.accountconnected.AccountAlreadyConnectedFragmentArgs
import app.accountconnected.AccountAlreadyConnectedViewModel
import app.accountconnected.AccountAlreadyConnectedViewState
import app.accountconnected.CloseClicked
import app.accountconnected.PrimaryButtonClicked
import app.accountconnected.SecondaryButtonClicked
import app.mvi2.ViewModelFragment
import app.resources3.LayoutIds
import ui.animateVisibility
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentAccountAlreadyConnectedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AccountAlreadyConnectedFragment : ViewModelFragment<AccountAlreadyConnectedViewState, AccountAlreadyConnectedEvent> (
    LayoutIds.accountAlreadyConnected
) {

    /**
     * Read lazily from the fragment arguments on first access, which here is the view model
     * factory below.
     */
    private val args by navArgs<AccountAlreadyConnectedFragmentArgs>()

    /**
     * Koin passes the provider to the view model's constructor, so the arguments must already
     * carry it when the view model is first requested.
     */
    override val viewModel: AccountAlreadyConnectedViewModel by viewModel { parametersOf(args.signInProvider) }

    private val binding by viewBinding(FragmentAccountAlreadyConnectedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // None of the listeners acts on its own; each one only notifies the view model.
            actionBar.imageButtonView.setOnClickListener { viewModel.onCloseClick() }
            primaryButton.setOnClickListener { viewModel.onPrimaryButtonClick() }
            secondaryButton.setOnClickListener { viewModel.onSecondaryButtonClick() }
        }
    }

    override fun handleEvent(event: AccountAlreadyConnectedEvent): Unit = when (event) {
        is PrimaryButtonClicked -> TODO()
        is SecondaryButtonClicked -> TODO()
        is CloseClicked -> TODO()
    }

    /**
     * The old state is ignored, so every field of the new state is applied again on each render.
     */
    override fun renderState(oldState: AccountAlreadyConnectedViewState?, newState: AccountAlreadyConnectedViewState) {
        with(binding) {
            newState.actionBarTitleTextState.applyTo(actionBar.titleView)
            animateVisibility(isResumed, loadingView, newState.isProgressViewVisible)
            with(firstIcon) {
                // A null tint or icon id skips the call, so whatever filter or image the icon
                // already had stays in place.
                newState.providerBackgroundTintResId?.let { setColorFilter(it) }
                newState.providerIconResId?.let { setImageResource(it) }
            }
            newState.contentTitleTextState.applyTo(descriptionText)
            newState.contentMessageTextState.applyTo(messageText)
        }
    }

}
