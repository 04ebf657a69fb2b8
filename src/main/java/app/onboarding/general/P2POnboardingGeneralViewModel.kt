/*
 * Drives an onboarding screen with a paged greeting step and, for FULL screens only, an info step.
 * The state carries tab index, title and image resource, and navigation goes out as one-shot
 * events. Together, currentScreenStep and greetingPageIndex decide what Next and Back do. Those
 * handlers only request a page through ShowGreetingPageEvent. greetingPageIndex changes only when
 * onGreetingPageChanged is called.
 */
package app.onboarding.general

import androidx.lifecycle.viewModelScope
import app.logging.TelemetryController
import app.mvi2.BaseViewModel
import app.payment2.CacheRepository
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.general.P2POnboardingGeneralScreenType

class P2POnboardingGeneralViewModel(
    private val interactor: CacheRepository,
    private val screenType: P2POnboardingGeneralScreenType
): BaseViewModel<GeneralOnboardingState, P2POnboardingGeneralEvent>() {

    /**
     * Assigned by showGreetingStep inside init, before any handler reads it.
     */
    private lateinit var currentScreenStep: GeneralOnboardingStep
    private var greetingPageIndex: Int = 0

    init {
        // Must run first: it sets currentScreenStep and seeds the state that later copy calls
        // depend on.
        showGreetingStep()

        when (screenType) {
            // SHORT marks the short onboarding shown, FULL refreshes the balance. Both run in viewModelScope.
            P2POnboardingGeneralScreenType.SHORT -> interactor.setP2pGeneralShortOnboardingShown(viewModelScope)
            P2POnboardingGeneralScreenType.FULL -> interactor.refreshBalance(viewModelScope)
        }
    }

    fun onCloseClick() {
        eventsLiveData().value = CloseScreenEvent
    }

    fun onGreetingPageChanged(newIndex: Int) {
        TelemetryController.d("New greeting page index: $newIndex")
        greetingPageIndex = newIndex
        // Pages 0 and 1 use the greeting image. From index 2 the image depends on type: FULL at
        // index 2 gives fullInfoImageRes.
        val newImage = if (newIndex < 2) {
            Constants.greetingImageRes
        } else {
            when (screenType) {
                P2POnboardingGeneralScreenType.SHORT -> {
                    Constants.shortInfoImageRes
                }
                P2POnboardingGeneralScreenType.FULL -> {
                    Constants.fullInfoImageRes
                }
            }
        }
        val state = stateLiveData()
        // Only copies an existing state. With no state set, the image change is dropped.
        state.value?.let { state.value = it.copy(imageRes = newImage) }
    }

    fun onNextClick() {
        when (currentScreenStep) {
            GeneralOnboardingStep.GREETING -> {
                // Indices 0 and 1 request the next page. At 2 or above, SHORT closes the screen
                // and FULL switches to the info step.
                if (greetingPageIndex < 2) {
                    eventsLiveData().value = ShowGreetingPageEvent(greetingPageIndex + 1)
                } else {
                    when (screenType) {
                        P2POnboardingGeneralScreenType.SHORT -> {
                            eventsLiveData().value = CloseScreenEvent
                        }
                        P2POnboardingGeneralScreenType.FULL -> {
                            showInfoStep()
                        }
                    }
                }
            }
            GeneralOnboardingStep.INFO -> {
                eventsLiveData().value = CloseScreenEvent
            }
        }
    }

    fun onBackClick() {
        when (currentScreenStep) {
            GeneralOnboardingStep.GREETING -> {
                if (greetingPageIndex > 0) {
                    eventsLiveData().value = ShowGreetingPageEvent(greetingPageIndex -1)
                } else {
                    eventsLiveData().value = CloseScreenEvent
                }
            }
            GeneralOnboardingStep.INFO -> {
                // This rebuilds the greeting state, so the image resets to greetingImageRes.
                // greetingPageIndex keeps its last value, so for FULL, Next from here goes
                // straight back to the info step unless the page index is reported again.
                showGreetingStep()
            }
        }
    }

    /**
     * Replaces the whole state instead of copying it, so it works even before any state exists.
     */
    private fun showGreetingStep() {
        currentScreenStep = GeneralOnboardingStep.GREETING
        val newUiState = GeneralOnboardingState(
            selectedTabIndex = 0,
            title = Constants.greetingTitleRes,
            imageRes = Constants.greetingImageRes
        )
        stateLiveData().value = newUiState
    }

    private fun showInfoStep() {
        currentScreenStep = GeneralOnboardingStep.INFO
        val state = stateLiveData()
        // With no prior state, the step still becomes INFO but the state stays unset.
        state.value?.let {
            state.value = it.copy(
                selectedTabIndex = 1,
                title = Constants.infoTitleRes,
                imageRes = Constants.infoButtonRes
            )
        }
    }

    /**
     * Resource ids are read once from ResourceIds2 when this companion is initialised.
     */
    private companion object Constants {
        val greetingTitleRes: Int = ResourceIds2.greetingTitle
        val infoTitleRes: Int = ResourceIds2.infoTitle
        val greetingImageRes: Int = ResourceIds2.greetingImage
        val fullInfoImageRes: Int = ResourceIds2.fullInfoImage
        val shortInfoImageRes: Int = ResourceIds2.shortInfoImage
        val infoButtonRes: Int = ResourceIds2.infoButton
    }
}
