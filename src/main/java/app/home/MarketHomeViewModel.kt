package app.home

import app.market.model.EmailStatus
import app.market.model.UserState
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import consent.ConsentChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import sections.Section

/**
 * Nothing is emitted when consent is not required.
 */
internal fun MarketHomeViewModel.checkConsent(consentChecker: ConsentChecker) {
    if (consentChecker.isRequired()) {
        eventLiveData().n(ConsentRequiredEvent)
    }
}

internal fun MarketHomeViewModel.onUserStateChanged(oldValue: UserState?, newValue: UserState?) {
    if (oldValue != newValue) {
        // A fresh sign-up with an unverified e-mail goes to e-mail verification first
        if ((oldValue == null || oldValue is UserState.Unauthorized) && newValue is UserState.Registered) {
            if (newValue.emailStatus !is EmailStatus.Verified) {
                eventLiveData().n(OpenEmailVerificationEvent(EmailVerificationScreenType.SIGN_UP, newValue.email))
                // Returning here means a new sign-up never also gets UserAuthorizedEvent.
                return
            }
        }
        // This reads the userState property, not newValue.
        if (userState is UserState.Authorized && homeConfig.isEnabled()) {
            eventLiveData().n(UserAuthorizedEvent)
        }
    }
}

internal suspend fun MarketHomeViewModel.loadSection(scope: CoroutineScope, isPreview: Boolean, section: Section) {
    val currentScreen = getCurrentScreenOf()
    if (isPreview) {
        eventLiveData().n(ItemPreviewDestination(currentScreen))
        // Waits 50 ms after the preview destination; delay is cancellable, so a cancel here skips
        // setLoadJob(null).
        delay(50)
    }

    // A cancelled scope emits nothing more, but the load job is still cleared.
    if (scope.isActive) {
        eventLiveData().n(ShowItemEvent(section))
        if (isPreview) {
            eventLiveData().n(ItemDetailsDestination(section))
        }
    }
    setLoadJob(null)
}
