/*
 * Drives the my-store screen. It loads the game for user offer items and observes user updates,
 * and each real change of game or user is written into MyStoreViewState. Both item-list links are
 * built only when game and user are both known, so they stay null until then. UI actions either
 * emit one-off MyStoreEvents or call MarketActions with callbacks that update the state or show an
 * error snackbar.
 */
package app.mystore

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.label.TextState
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.MarketActions
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui3.getGameIconResIdByGame
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import kotlin.properties.Delegates
import mystore.HideErrorSnackbar
import mystore.MyStoreEvent
import mystore.NavigateBack
import mystore.ShowErrorSnackbar
import mystore.ShowNextScreen
import mystore.ShowToast

class MyStoreViewModel(private val interactor: MarketActions) : BaseViewModel<MyStoreViewState, MyStoreEvent>() {

    /**
     * Reacts only to a real, non-null change; links are rebuilt here because the user may already
     * be loaded.
     */
    private var game: Game? by Delegates.observable<Game?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            viewState.updateState {
                it.copy(
                        gameTitle = newValue.title,
                        gameImageResId = newValue.getGameIconResIdByGame(),
                        dmLink = formatLink(DM_ITEM_LIST_LINK),
                        p2pLink = formatLink(PTP_ITEM_LIST_LINK)
                )
            }
        }
    }

    /**
     * A user update ends the progress state. A null or empty alias falls back to the
     * no-display-name string, and the public store switch is the inverse of storefront.disabled.
     */
    private var user: User2? by Delegates.observable<User2?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            viewState.updateState {
                it.copy(
                        isProgressEnabled = false,
                        displayNameTextState = if (newValue.storefront.alias.isNullOrEmpty()) {
                            TextState.StringRes(ResourceIds2.no_display_name)
                        } else {
                            TextState.CharSequenceText(newValue.storefront.alias)
                        },
                        isPublicStoreEnabled = newValue.storefront.disabled.not(),
                        dmLink = formatLink(DM_ITEM_LIST_LINK),
                        p2pLink = formatLink(PTP_ITEM_LIST_LINK)
                )
            }
        }
    }

    init {
        viewState.value = MyStoreViewState()

        interactor.loadFilterHolder(viewModelScope, FilterHolderType.USER_OFFER_ITEMS,
                ResultHandler.create { game = it as Game? })

        interactor.observeEvents(viewModelScope) {
            user = it
        }
    }

    /**
     * Fills the two %s slots with the game slug, then the user's sagaPublicKey; e.g. slug x and
     * key k give item-list/x?sagaAddress=k. Returns null while either value is missing.
     */
    private fun formatLink(link: String): String? {
        return game?.let { game ->
            user?.let { user ->
                link.format(game.slug, user.sagaPublicKey)
            }
        }
    }

    fun onButtonClicked() {
        sendEvent(NavigateBack)
    }

    fun onOpenItemList() {
        // Does nothing until game and user are both loaded; the toast appears only if copying
        // succeeds.
        formatLink(DM_ITEM_LIST_LINK)?.let {
            interactor.copyToClipboard(it, viewModelScope, UnitCallbacks.ofSuccess {
                sendEvent(ShowToast)
            })
        }
    }

    fun onSelectGame() {
        sendEvent(HideErrorSnackbar)
        // GameSelected is sent only when a game is loaded; the snackbar is hidden either way.
        game?.let {
            sendEvent(GameSelected(it))
        }
    }

    fun onGameResult(requestCode: Int, result: Bundle) {
        // Other request codes and bundles without selected_game are ignored; a new game reaches
        // the state through the game observer.
        if (requestCode == ResourceIds.game_selection) {
            result.getParcelable<Game>("selected_game")?.let {
                game = it
            }
        }
    }

    fun onOpenExchangeOffers() {
        formatLink(PTP_ITEM_LIST_LINK)?.let {
            interactor.copyToClipboard(it, viewModelScope, UnitCallbacks.ofSuccess {
                sendEvent(ShowToast)
            })
        }
    }

    fun loadOffers(isEnabled: Boolean) {
        sendEvent(HideErrorSnackbar)
        // The switch is locked until the call finishes and is unlocked on both success and
        // failure.
        viewState.updateState { it.copy(isPublicStoreClickable = false) }
        // The flag is sent as !isEnabled, the same inversion used between storefront.disabled and
        // isPublicStoreEnabled.
        interactor.updateUserFlag(viewModelScope, !isEnabled, UnitCallbacks({
            viewState.updateState { it.copy(isPublicStoreClickable = true) }
        }, {
            sendEvent(ShowErrorSnackbar)
            // On failure isPublicStoreEnabled is set to !isEnabled.
            viewState.updateState { it.copy(isPublicStoreEnabled = !isEnabled, isPublicStoreClickable = true) }
        }))
    }

    fun onCopyLink() {
        sendEvent(HideErrorSnackbar)
        // The alias is null while no user has been loaded.
        sendEvent(ShowNextScreen(user?.storefront?.alias))
    }

    companion object {
        /**
         * Both templates take the game slug, then the saga address; the second adds an exchange
         * tab parameter.
         */
        private const val DM_ITEM_LIST_LINK = "https://shop.example/ingame-items/item-list/%s?sagaAddress=%s"
        private const val PTP_ITEM_LIST_LINK =
                "https://shop.example/ingame-items/item-list/%s?sagaAddress=%s&exchangeTab=f2fOffers"
    }
}
