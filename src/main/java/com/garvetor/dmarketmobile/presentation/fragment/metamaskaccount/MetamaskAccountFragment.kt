/*
 * Runs an account-connection screen. Its view model is resolved through Koin, and three taps are
 * wired to connect, disconnect and submit-account requests. One-shot events from the view model
 * either close the screen, open DravoVan in CONNECT mode, or show a short toast. Each new state
 * toggles the loading view and swaps the connected details group for the info group.
 */
package com.garvetor.dmarketmobile.presentation.fragment.metamaskaccount

import org.koin.android.ext.android.getKoinScope
import app.util.navigateFragmentDestination
import ui.animateLoadingVisibility
import app.listing.ListingEmpty
import app.listing.ListingLoading
import app.listing.ListingPlaceholder
import app.listing.MetamaskAccountViewModel
import app.listing.MetamaskAccountViewState
import app.listing.MetamaskEvent
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import ui.showToast
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.garvetor.dmarketmobile.databinding.FragmentMetamaskAccountBinding
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreenType

import kotlin.LazyThreadSafetyMode

internal class MetamaskAccountFragment :
    ViewModelFragment<MetamaskAccountViewState, MetamaskEvent>(
        layoutId = LayoutIds.fragment_metamask_account,
        destinationId = ResourceIds.metamaskAccountFragment
    ) {

    // Resolved against this fragment's own view model store within its DI scope
    @OptIn(KoinInternalApi::class)
    override val viewModel: MetamaskAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy in NONE mode, so the lookup runs once on first access with no locking, and the
        // first access must come from a single thread. No qualifier or parameters are passed, so
        // the definition is picked by type alone.
        resolveViewModel(
            MetamaskAccountViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Returns the same lazily created instance as viewModel, so the click listeners below reach
     * that one object.
     */
    override val ownViewModelStore: MetamaskAccountViewModel get() = viewModel
    /**
     * Binds to the already inflated view through requireView, so reading binding before the view
     * exists would throw.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentMetamaskAccountBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    private fun setupViews() {
        with(binding) {
            actionBar.imageButtonView.setOnClickListener {
                ownViewModelStore.requestConnect()
            }
            disconnectButton.setOnClickListener {
                ownViewModelStore.requestDisconnect()
            }
            avatarIcon.setOnClickListener {
                ownViewModelStore.submitAccount()
            }
        }
    }

    override fun handleEvent(event: MetamaskEvent) {
        // Each event maps to one action: ListingPlaceholder closes this screen, ListingLoading
        // opens DravoVan to connect, and ListingEmpty shows a toast.
        when (event) {
            is ListingPlaceholder -> findNavController().popBackStack()
            is ListingLoading -> {
                navigateFragmentDestination(
                    MetamaskAccountFragmentDirections.toDravoVan(
                        screenType = DravoVanScreenType.CONNECT
                    )
                )
            }

            is ListingEmpty -> {
                // Anchored on contentLayout, and short because isLong is false.
                requireContext().showToast(
                    rootView = binding.contentLayout,
                    message = getString(StringIds.metamask_account_toast_message),
                    isLong = false
                )
            }
        }
    }

    override fun renderState(
        oldState: MetamaskAccountViewState?,
        newState: MetamaskAccountViewState
    ) {
        with(binding) {
            animateLoadingVisibility(isResumed, loadingView, newState.isLoadingShown)

            // Both groups take their visibility from the same flag with opposite values, so
            // exactly one shows. The address text is set on every render, whether or not its group
            // is visible.
            detailsGroup.isVisible = newState.isAccountConnectedViewShown
            infoGroup.isVisible = newState.isAccountConnectedViewShown.not()
            addressText.text = newState.ethereumAccount
        }
    }
}
