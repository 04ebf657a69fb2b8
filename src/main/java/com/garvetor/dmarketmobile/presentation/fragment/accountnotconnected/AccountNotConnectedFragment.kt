/*
 * Hosts the connect-account screen for the provider given in the navigation arguments, and turns
 * view model events into navigation. onCreate takes over the back press so that it reports a null
 * screen result. The first onViewCreated puts a ConnectAccountFragment into the container. From
 * then on, ProviderSelectedEvent opens external login in sign-in mode for the chosen provider,
 * Idle pops this screen, and renderState only updates the title.
 */
package com.garvetor.dmarketmobile.presentation.fragment.accountnotconnected

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mvi2.ViewModelFragment
import app.presentation.state2.AccountNotConnectedFragmentArgs
import app.presentation.state2.AccountNotConnectedState
import app.presentation.state2.AccountNotConnectedViewModel
import app.presentation.state2.Idle
import app.presentation.state2.ProviderSelectedEvent
import app.presentation.state2.SignInEvent
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentAccountNotConnectedBinding
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import connectaccount.ConnectAccountFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screenresult.ScreenResultDispatcher

internal class AccountNotConnectedFragment : ViewModelFragment<AccountNotConnectedState, SignInEvent> (
    LayoutIds.accountNotConnected,
) {
    private val args by navArgs<AccountNotConnectedFragmentArgs>()

    override val viewModel: AccountNotConnectedViewModel by viewModel { parametersOf(args.signInProvider) }

    private val binding by viewBinding(FragmentAccountNotConnectedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press is consumed here and only reports an empty result
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            ScreenResultDispatcher.instance.dispatch(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the earlier child, so replacing it
        // again would throw away its state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // The child gets the same provider as this screen's view model, with bottom
                // navigation padding turned off.
                replace(ResourceIds.accountNotConnectedContainer, ConnectAccountFragment.newInstance(args.signInProvider, isBottomNavigationPaddingEnabled = false))
            }
        }
    }

    override fun handleEvent(event: SignInEvent) {
        // This screen's destination id goes to the helper together with the directions, so it can
        // check the current destination before moving to external login.
        when (event) {
            is ProviderSelectedEvent -> findNavController().navigateIfCurrentDestinationMatches(
                ResourceIds.accountNotConnectedDestination,
                AccountNotConnectedFragmentDirections.actionToExternalLogin(ExternalLoginScreenType.SignIn(event.signInProvider))
            )
            is Idle -> findNavController().navigateUp()
        }
    }

    override fun renderState(oldState: AccountNotConnectedState?, newState: AccountNotConnectedState) {
        with(binding) {
            // The title is the only part of the state that is rendered, and the old state is not
            // compared.
            actionBar.titleView.setText(newState.title)
        }
    }
}
