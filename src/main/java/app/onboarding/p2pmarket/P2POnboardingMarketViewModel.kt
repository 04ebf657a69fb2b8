/*
 * Backs the P2P onboarding market screen: it sets the initial state from the screen type and marks
 * that onboarding as shown on creation.
 */
package app.onboarding.p2pmarket

import androidx.lifecycle.viewModelScope
import app.mvi2.BaseViewModel
import app.payment2.SyncController
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType

class P2POnboardingMarketViewModel(
        interactor: SyncController,
        private val screenType: P2POnboardingMarketScreenType
) : BaseViewModel<MarketOnboardingState, ScreenArgsBase>() {

    init {
        // The state holds 0 for BUY and 1 for SELL. The when has no else, so a new screen type
        // must be added here.
        viewState.value = MarketOnboardingState(
                when (screenType) {
                    P2POnboardingMarketScreenType.BUY -> 0
                    P2POnboardingMarketScreenType.SELL -> 1
                }
        )
        // Buy and sell screens each mark their own onboarding shown, tied to the view model scope.
        when (screenType) {
            P2POnboardingMarketScreenType.BUY -> interactor.setP2pBuyOnboardingShown(viewModelScope)
            P2POnboardingMarketScreenType.SELL -> interactor.setP2pSellOnboardingShown(viewModelScope)
        }
    }

    /**
     * Both branches emit CloseScreenEvent, so each of the three actions closes the screen for
     * either type.
     */
    private fun emitNavigation() {
        when {
            screenType == P2POnboardingMarketScreenType.BUY -> {
                eventLiveData.value = CloseScreenEvent
            }
            else -> {
                eventLiveData.value = CloseScreenEvent
            }
        }
    }

    fun onFirstAction() {
        emitNavigation()
    }

    fun onSecondAction() {
        emitNavigation()
    }

    fun onThirdAction() {
        emitNavigation()
    }
}
