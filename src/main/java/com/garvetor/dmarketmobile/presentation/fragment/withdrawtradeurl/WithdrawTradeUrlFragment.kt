/*
 * Hosts an error screen for the withdraw case inside a child container and forwards back-button
 * taps to the view model. The child screen is built once, from the navigation argument's value.
 * Navigation back happens only in handleEvent, when a CloseEvent arrives. All view state changes
 * and any other events are ignored.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdrawtradeurl

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentWithdrawTradeUrlBinding
import fragmentnav.FragmentNavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import tradeurl.CloseEvent
import tradeurl.ErrorScreenFactory
import tradeurl.ErrorSource
import tradeurl.EmptyViewModel
import tradeurl.OpenFilterEvent
import tradeurl.TradeUrlEvent

internal class WithdrawTradeUrlFragment : ViewModelFragment<ViewState, TradeUrlEvent>(
    LayoutIds.withdrawTradeUrl,
    transitionEnabled = true,
) {

    override val viewModel: EmptyViewModel by viewModel()

    /**
     * The arguments are read from the fragment's bundle; only value is used, as input to the error
     * screen factory.
     */
    private val args: OpenFilterEvent by navArgs()

    private val binding: FragmentWithdrawTradeUrlBinding by viewBinding(FragmentWithdrawTradeUrlBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child is added only on first creation. After recreation, the child fragment manager
        // restores the existing child, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(
                    ResourceIds.fragmentContainerView,
                    ErrorScreenFactory.newInstance(
                        ErrorSource.WITHDRAW,
                        args.value,
                    ),
                )
            }
        }

        with(binding.actionBar) {
            // The tap is only forwarded here; the screen closes later, in handleEvent.
            imageButtonView.setOnClickListener { viewModel.onBackClicked() }
        }
    }

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) = Unit

    override fun handleEvent(event: TradeUrlEvent) {
        // Only CloseEvent pops the back stack; every other TradeUrlEvent is dropped.
        when (event) {
            is CloseEvent -> FragmentNavigationHelper(this).navigateBack()
            else -> Unit
        }
    }
}
