/*
 * Store for the privacy consent screen. Its initial cookie state comes from config, and every
 * incoming action is queued on a buffered channel that is handed to the store through
 * getInitialActions.
 */
package privacy.consent2

import consentusecase.UseCaseFactory
import consentmodel.PrivacyConsentAction
import consentmodel.PrivacyConsentResult
import consentmodel.PrivacyConsentState
import consentmodel.PrivacyConsentState.CookieState
import app.actions.ChannelAction
import app.mvi.FeatureStore
import com.garvetor.dmarketmobile.remote.config.api.model.PrivacyConsentConfig
import kotlinx.coroutines.channels.Channel

class PrivacyConsentViewModel(
    useCaseFactory: UseCaseFactory,
    reducer: PrivacyConsentReducer,
    private val privacyConsentConfig: PrivacyConsentConfig
) : FeatureStore<PrivacyConsentAction, PrivacyConsentResult, PrivacyConsentState>(
    useCase = useCaseFactory.createUseCase(),
    reducer = reducer
) {

    /**
     * Because the channel is buffered, sendEvent returns at once until the buffer fills and then
     * suspends the caller.
     */
    private val eventChannel = Channel<PrivacyConsentAction>(Channel.BUFFERED)

    override fun getInitialActions(): List<ChannelAction> = listOf(ChannelAction.Send(eventChannel))

    /**
     * Actions are not handled directly here; they pass through the channel, which keeps them in
     * send order.
     */
    override suspend fun processAction(action: PrivacyConsentAction) {
        sendEvent(action)
    }

    /**
     * This is a getter, so the config is read again on each access. Each of the three cookie kinds
     * copies isEnabled and isEditable unchanged.
     */
    override val initialState: PrivacyConsentState
        get() = PrivacyConsentState(
            essentialCookies = with(privacyConsentConfig.essentialCookiesConfig) {
                CookieState(
                    isEnabled = isEnabled,
                    isEditable = isEditable
                )
            },
            analyticsCookies = with(privacyConsentConfig.analyticsCookiesConfig) {
                CookieState(
                    isEnabled = isEnabled,
                    isEditable = isEditable
                )
            },
            advertisingCookies = with(privacyConsentConfig.advertisingCookiesConfig) {
                CookieState(
                    isEnabled = isEnabled,
                    isEditable = isEditable
                )
            },
        )

    suspend fun sendEvent(action: PrivacyConsentAction) {
        eventChannel.send(action)
    }
}
