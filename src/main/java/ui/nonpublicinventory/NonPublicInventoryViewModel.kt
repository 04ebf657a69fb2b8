package ui.nonpublicinventory

import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.remoteconfig.requests.SteamConfigRequest
import app.user.UserRepository
import config.RemoteConfig

class NonPublicInventoryViewModel(
    private val userManager: UserRepository,
    private val remoteConfig: RemoteConfig
) : BaseViewModel<ViewState, InventoryUiEvent>() {

    /**
     * User press button
     */
    fun onOpenInventoryClicked() {
        // Opens the Steam privacy settings of the user's Steam account; without a Steam id or the
        // Steam config no event is sent, so the click then does nothing.
        userManager.observeKycState().value?.steamId?.let { steamId ->
            remoteConfig.getConfig(SteamConfigRequest()).getOrNull()?.let { config ->
                eventLiveData.send(OpenUrlEvent(config.privacySettingsUrlTemplate.getUrlFromTemplate(steamId)))
            }
        }
    }

    /**
     * User press info button
     */
    fun onInfoClicked() {
        eventLiveData.send(InfoEvent)
    }
}
