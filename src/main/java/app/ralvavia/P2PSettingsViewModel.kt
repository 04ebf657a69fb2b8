/*
 * Drives a settings screen from a loaded user and turns button clicks into navigation events. When
 * the view model is constructed, it asks the repository to load the view, and the callback stores
 * the user and publishes a new view state. The click handlers only post events to viewEvent.
 * navigateToTradeSettings reads the stored user, so its result depends on whether loading has
 * finished.
 */
package app.ralvavia

import androidx.lifecycle.viewModelScope
import app.filter.label.TextState
import app.mvi2.BaseViewModel
import app.payment2.ViewRepository
import app.resources3.ResourceIds2
import app.market.model.User2
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class P2PSettingsViewModel(interactor: ViewRepository) : BaseViewModel<P2PSettingsViewState, NavAction>() {

    /**
     * Null until the first loadView callback runs.
     */
    private var user: User2? = null

    init {
        interactor.loadView(viewModelScope) { user -> handleUser(user) }
    }

    private fun handleUser(user: User2) {
        this.user = user

        val state = viewState

        val isSteamIdBinded = !user.steamId.isNullOrBlank()

        // A non-blank key is shown as raw text; a null or blank key falls back to a "not set"
        // string resource.
        val apiKeyLabelTextState = if (!user.steamApiKey.isNullOrBlank()) {
            TextState.CharSequenceText(user.steamApiKey.orEmpty())
        } else {
            TextState.StringRes(ResourceIds2.steam_api_key_not_set)
        }

        val messageStringRes = if (!user.steamId.isNullOrBlank()) {
            ResourceIds2.steam_trade_settings_message_linked
        } else {
            ResourceIds2.steam_trade_settings_message_not_linked
        }

        // The order is positional: isSteamIdBinded fills isApiKeyGroupVisible, so the API key
        // group shows only when steamId is non-blank.
        state.value = P2PSettingsViewState(
                apiKeyLabelTextState,
                isSteamIdBinded,
                messageStringRes
            )
    }

    fun onBackClick() {
        viewEvent.value = NavigateBack
    }

    fun onFaqClick() {
        viewEvent.value = OpenFaq
    }

    fun onAddApiKeyClick() {
        viewEvent.value = AddApiKeyAction
    }

    fun onRemoveApiKeyClick() {
        viewEvent.value = CacheResultFailure
    }

    fun navigateToTradeSettings() {
        val screenParams = RalvaViaScreenParams(
            ResourceIds2.steam_trade_settings_title,
            ResourceIds2.steam_trade_settings_steam_id,
            null,
            ResourceIds2.steam_trade_settings_api_key_label,
            true,
            false,
            this.user?.steamApiKey.isNullOrEmpty()
        )

        viewEvent.value = RalvaViaAction(screenParams)
    }
}
