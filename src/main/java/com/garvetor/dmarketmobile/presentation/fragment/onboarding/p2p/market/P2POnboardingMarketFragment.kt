/*
 * Runs the P2P market onboarding screen, with a view model that Koin builds from the screen type
 * in the navigation arguments. The back press, the close icon and the main button each call their
 * own view model action. The state only chooses which flipper page is shown. Events either pop the
 * back stack or are ignored.
 */
package com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentP2pMarketOnboardingBinding
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.onboarding.p2pmarket.CloseScreenEvent
import app.onboarding.p2pmarket.MarketOnboardingState
import app.onboarding.p2pmarket.NoActionEvent
import app.onboarding.p2pmarket.P2POnboardingMarketFragmentArgs
import app.onboarding.p2pmarket.P2POnboardingMarketViewModel
import app.onboarding.p2pmarket.ScreenArgsBase

class P2POnboardingMarketFragment : ViewModelFragment<MarketOnboardingState, ScreenArgsBase>(
    layoutId = R.layout.fragment_p2p_market_onboarding
), BackPressHandler {

    private val args by navArgs<P2POnboardingMarketFragmentArgs>()

    override val viewModel by viewModel<P2POnboardingMarketViewModel> {
        parametersOf(args.type)
    }

    private val binding by viewBinding(FragmentP2pMarketOnboardingBinding::bind)

    /**
     * Consumes the back press and passes it to onFirstAction, so the screen closes only if the
     * view model sends a CloseScreenEvent.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onFirstAction()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon calls onSecondAction and the main button calls onThirdAction.
        binding.actionBar.imageButtonView.setOnClickListener { viewModel.onSecondAction() }
        binding.button.setOnClickListener { viewModel.onThirdAction() }
    }

    override fun handleEvent(event: ScreenArgsBase) {
        when (event) {
            is CloseScreenEvent -> {
                // leave the onboarding screen
                findNavController().popBackStack()
            }

            is NoActionEvent -> {}
        }
    }

    /**
     * Setting displayedChild on a ViewAnimator wraps an index that is out of range. With three
     * children, a pageIndex of 3 shows child 0 and -1 shows child 2. No in or out animations are
     * set here.
     */
    override fun onStateTransition(oldState: MarketOnboardingState?, newState: MarketOnboardingState) {
        binding.viewFlipper.displayedChild = newState.pageIndex
    }
}
