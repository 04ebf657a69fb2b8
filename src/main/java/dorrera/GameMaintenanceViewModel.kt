/*
 * Builds the screen's only view state once, in init, and never changes it. The title is a string
 * template filled with the game title. The message template is chosen by filterHolderType from
 * market, inventory or targets text, and is also filled with the game title.
 */
package dorrera

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState

class GameMaintenanceViewModel(
    game: Game,
    filterHolderType: FilterHolderType,
) : BaseViewModel<GameMaintenanceViewState, GameMaintenanceViewEvent>() {

    init {
        mutableViewState.setValue(
            GameMaintenanceViewState(
                titleTextState = TextState.StringResTemplate(
                    value = R.string.postbids_web_maintenance_title,
                    arguments = arrayOf<TextState>(
                        TextState.CharSequenceText(
                            game.title,
                        ),
                    ),
                ),
                messageTextState = TextState.StringResTemplate(
                    value = when (filterHolderType) {
                        // The when is used as a value, so it must cover every FilterHolderType
                        // constant, and a new constant needs a branch here. These market,
                        // exchange-market and favorite lists get the market message.
                        FilterHolderType.USER_OFFER_ITEMS,
                        FilterHolderType.MARKET_ALL_ITEMS,
                        FilterHolderType.MARKET_DM_ITEMS,
                        FilterHolderType.MARKET_P2P_ITEMS,
                        FilterHolderType.EXCHANGE_MARKET_ITEMS,
                        FilterHolderType.FAVORITE_ITEMS,
                        -> R.string.market_maintenance_message

                        // Holders of the user's own inventory, including the exchange side, get
                        // the inventory message.
                        FilterHolderType.USER_ITEMS,
                        FilterHolderType.EXCHANGE_USER_ITEMS,
                        -> R.string.inventory_maintenance_message

                        FilterHolderType.USER_TARGET_ITEMS -> R.string.targets_maintenance_message
                    },
                    arguments = arrayOf<TextState>(TextState.CharSequenceText(game.title)),
                ),
            ),
        )
    }
}
