/*
 * Builds two storefront links from the game slug and the user's saga public key and posts them
 * once as the initial state. On request it copies the chosen link to the clipboard through
 * ClipboardCopier3, passing viewModelScope and a success callback that posts CopySuccess. Close
 * requests become a Close event for the fragment to handle.
 */
package storefront

import androidx.lifecycle.viewModelScope

import app.coroutines.UnitCallbacks
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.ClipboardCopier3

import com.garvetor.dmarketmobile.model.Game

internal class StorefrontViewModel(
    private val game: Game,
    private val user: User2,
    private val interactor: ClipboardCopier3
) : BaseViewModel<StorefrontLinksViewState, StorefrontEvent>() {

    init {
        // postValue lets the state be set from the constructor; observers receive it
        // asynchronously.
        viewState.postValue(
            StorefrontLinksViewState(
                formatLink(STOREFRONT_DM),
                formatLink(STOREFRONT_P2P_TRADING)
            )
        )
    }

    /**
     * The slug goes into the first %s and the key into the second: slug "abc" and key "K" give
     * ".../item-list/abc?sagaAddress=K".
     */
    private fun formatLink(pattern: String): String =
        pattern.format(game.slug, user.sagaPublicKey)

    fun onClose() {
        events.post(Close)
    }

    fun openDmLink() {
        // The link is rebuilt from the pattern rather than read from the current state.
        interactor.copyToClipboard(
            formatLink(STOREFRONT_DM),
            viewModelScope,
            UnitCallbacks.ofSuccess { events.post(CopySuccess) }
        )
    }

    fun openP2pLink() {
        interactor.copyToClipboard(
            formatLink(STOREFRONT_P2P_TRADING),
            viewModelScope,
            UnitCallbacks.ofSuccess { events.post(CopySuccess) }
        )
    }

    companion object {
        private const val STOREFRONT_DM =
            "https://shop.example/ingame-items/item-list/%s?sagaAddress=%s"
        private const val STOREFRONT_P2P_TRADING =
            "https://shop.example/ingame-items/item-list/%s?sagaAddress=%s&exchangeTab=f2fOffers"
    }
}
