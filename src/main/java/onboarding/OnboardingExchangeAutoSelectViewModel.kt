/*
 * Starts onboarding through OnboardingStarter on viewModelScope when created, publishes a fixed
 * icon-and-arrow state, and turns a confirmation into ConfirmEvent for the fragment.
 */
package onboarding

import androidx.lifecycle.viewModelScope
import app.payment2.OnboardingStarter
import app.mvi2.BaseViewModel
import app.resources3.DrawableRes

class OnboardingExchangeAutoSelectViewModel(
    interactor: OnboardingStarter
) : BaseViewModel<ExchangeAutoSelectState, OpenFilterEvent>() {

    init {
        interactor.startOnboarding(viewModelScope)
        stateStore.setValue(ExchangeAutoSelectState(DrawableRes.exchangeAutoSelectIcon, DrawableRes.exchangeAutoSelectArrow))
    }

    fun confirmSelection() {
        eventStore.setValue(ConfirmEvent)
    }
}
