/*
 * Watches trades and turns them into the P2P exchange warning's state, or dismisses the warning
 * when no trade is off-market. The first trade with isSteamOffMarket supplies the images and the
 * game-based layout flags. Any trade with isInMarket shows the proceed button. Without an
 * off-market trade, the view model posts CacheResultFailure and then DismissEvent.
 */
package app.sellemex

import androidx.lifecycle.viewModelScope
import app.mvi2.BaseViewModel
import app.payment2.TradeObserver
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState
import app.util.getDota2GameIds
import app.util.getMarketGameIds

class P2pExchangeWarningViewModel constructor(
    interactor: TradeObserver,
) : BaseViewModel<P2pExchangeWarningViewState, ViewStateBase>() {

    init {
        interactor.observeTrades(viewModelScope) { trades ->
            val p2pItem = trades.firstOrNull { item -> item.isSteamOffMarket }

            if (p2pItem != null) {
                val isMultipleItems = trades.any { item -> item.isInMarket }

                val game = p2pItem.gameId
                val isDota2Item = getDota2GameIds().contains(game)
                val isCsgoItem = getMarketGameIds().contains(game)

                stateLiveData().value = P2pExchangeWarningViewState(
                        titleTextState = if (isMultipleItems && trades.size > 1) {
                            TextState.StringRes(R.string.multiple_items_title)
                        } else {
                            TextState.StringRes(R.string.single_item_title)
                        },
                        p2pItemImageSrc = p2pItem.imageUrl,
                        dmItemImageSrc = (trades.firstOrNull { item -> item.isInMarket } ?: p2pItem).imageUrl,
                        warningMessageTextState = P2pExchangeWarningViewState.defaultState,
                        isItemImageCenterCropEnabled = isDota2Item,
                        isItemImageMarginsEnabled = isCsgoItem,
                        isProceedButtonVisible = isMultipleItems
                    )
            } else {
                eventLiveData().value = CacheResultFailure()
                eventLiveData().value = DismissEvent()
            }
        }
    }
}
