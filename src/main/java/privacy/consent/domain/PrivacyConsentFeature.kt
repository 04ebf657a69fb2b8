package privacy.consent.domain

import app.actions.ChannelAction
import app.mvi.FeatureStore
import com.garvetor.dmarketmobile.remote.config.api.model.PrivacyConsentConfig
import kotlinx.coroutines.channels.Channel
import privacy.consent.model.PrivacyConsentAction
import privacy.consent.model.PrivacyConsentResult
import privacy.consent.model.PrivacyConsentState
import privacy.consent.model.PrivacyConsentState.CookieOption
import privacy.consent2.PrivacyConsentReducer

/**
 * The privacy consent store; each cookie row starts as the remote config sets it (shown when the
 * category is enabled, changeable when it is editable).
 */
class PrivacyConsentFeature(
    useCase: PrivacyConsentUseCase,
    reducer: PrivacyConsentReducer,
    private val privacyConsentConfig: PrivacyConsentConfig?,
) : FeatureStore<PrivacyConsentAction, PrivacyConsentResult, PrivacyConsentState>(useCase, reducer) {

    private val actionChannel = Channel<PrivacyConsentAction>(Channel.BUFFERED)

    override fun getInitialActions(): List<ChannelAction> = listOf(ChannelAction.Send(actionChannel))

    override suspend fun processAction(action: PrivacyConsentAction) {
        actionChannel.send(action)
    }

    override fun getInitialState() = PrivacyConsentState(
        essentialOption = privacyConsentConfig?.essentialCookiesConfig.toOption(),
        analyticsOption = privacyConsentConfig?.analyticsCookiesConfig.toOption(),
        adsOption = privacyConsentConfig?.advertisingCookiesConfig.toOption(),
    )

    // Without a config every row is shown and changeable.
    private fun PrivacyConsentConfig.CookiesConfig?.toOption() = CookieOption(
        isVisible = this?.isEnabled ?: true,
        isEnabled = this?.isEditable ?: true,
    )
}
