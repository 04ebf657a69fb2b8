/*
 * Builds named analytics events for item interactions in the sell, trade, market, favorites,
 * similar-item and item-page screens. Each default method packs its arguments into a Bundle with
 * bundleOf. Only getItemsPurchaseEvent is abstract, so an implementer inherits every other builder
 * unchanged. Long amounts always go through the currency type's formatValueToDouble before they
 * are stored, while Double amounts and the purchase currency string are stored as passed. Optional
 * trade side and balance sufficiency are added after the bundle is built, so a null argument
 * leaves that key out.
 */
package analytics3

import analytics.event.AnalyticsEvent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * An implementer gets every builder below as written and must supply only getItemsPurchaseEvent.
 */
interface ItemEventFactory {
    /**
     * Abstract, so how the event is built is up to the implementer. It takes the same arguments as
     * purchase, but tradeSide defaults to null here, so callers may leave it out.
     */
    fun getItemsPurchaseEvent(
        purchaseStatus: TradeMode,
        transactionId: String,
        currency: String,
        value: Double,
        flowName: String,
        items: List<Bundle>,
        tradeSide: String? = null,
    ): AnalyticsEvent

    // region inventory - sell flow
    fun inventoryViewItemList(
        currencyType: CurrencyType,
        value: Long,
        itemsWithIndicesList: List<Bundle>,
    ) = AnalyticsEvent(
        name = "inventory_view_item_list",
        parameters = bundleOf(
            "flow_name" to "sell flow",
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to itemsWithIndicesList.toTypedArray(),
        ),
    )

    /**
     * Unlike the list and cart variants, value is already a Double and is stored as given, without
     * formatValueToDouble. The single item is wrapped in a one-element items array.
     */
    fun inventoryViewItem(
        currencyType: CurrencyType,
        value: Double,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "inventory_view_item",
        parameters = bundleOf(
            "flow_name" to "sell flow",
            "currency" to currencyType.code,
            "value" to value,
            "items" to arrayOf(item),
        ),
    )

    /**
     * Sell-flow selection carries no currency or value. A null name is still written under
     * item_list_name, so the key is present with a null value rather than omitted.
     */
    fun inventorySelectItem(
        name: String?,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "inventory_select_item",
        parameters = bundleOf(
            "flow_name" to "sell flow",
            "item_list_name" to name,
            "items" to arrayOf(item),
        ),
    )

    /**
     * flow_name is fixed to sell flow here, whereas inventoryRemoveFromCart takes it from the
     * caller, so add and remove events for one item can report different flows.
     */
    fun inventoryAddToCart(
        currencyType: CurrencyType,
        value: Long,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "inventory_add_to_cart",
        parameters = bundleOf(
            "flow_name" to "sell flow",
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ),
    )

    /**
     * This is the only inventory builder whose flow_name comes from the caller. The Long value is
     * converted through currencyType.formatValueToDouble, as in the add event.
     */
    fun inventoryRemoveFromCart(
        currencyType: CurrencyType,
        value: Long,
        flowName: String,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "inventory_remove_from_cart",
        parameters = bundleOf(
            "flow_name" to flowName,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ),
    )
    // endregion

    // region trade flow
    fun tradeAddToCart(
        tradeSide: String,
        currencyType: CurrencyType,
        value: Long,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "trade_add_to_cart",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to tradeSide,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ),
    )

    /**
     * Trade-flow counterpart of inventorySelectItem that adds a required trade_side string. If
     * name is null, it is stored as a null item_list_name.
     */
    fun tradeSelectItem(
        name: String?,
        tradeSide: String,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "trade_select_item",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to tradeSide,
            "item_list_name" to name,
            "items" to arrayOf(item),
        ),
    )

    /**
     * Takes value as a Double and stores it directly, as inventoryViewItem does. The trade list
     * and cart events instead take a Long and convert it.
     */
    fun tradeViewItem(
        tradeSide: String,
        currencyType: CurrencyType,
        value: Double,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "trade_view_item",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to tradeSide,
            "currency" to currencyType.code,
            "value" to value,
            "items" to arrayOf(item),
        ),
    )

    /**
     * The items list is copied into an array in its given order. An empty list yields an empty
     * items array rather than dropping the key.
     */
    fun tradeViewItemList(
        tradeSide: String,
        currencyType: CurrencyType,
        value: Long,
        itemsWithIndicesList: List<Bundle>,
    ) = AnalyticsEvent(
        name = "trade_view_item_list",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to tradeSide,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to itemsWithIndicesList.toTypedArray(),
        ),
    )

    /**
     * Every trade builder fixes flow_name to trade flow and requires a non-null tradeSide, whereas
     * purchase treats the side as optional.
     */
    fun tradeRemoveFromCart(
        tradeSide: String,
        currencyType: CurrencyType,
        value: Long,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "trade_remove_from_cart",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to tradeSide,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ),
    )
    // endregion

    // region market
    fun viewItemList(
        currencyType: CurrencyType,
        value: Long,
        flowName: String,
        itemsWithIndicesList: List<Bundle>,
    ) = AnalyticsEvent(
        name = "view_item_list",
        parameters = bundleOf(
            "flow_name" to flowName,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to itemsWithIndicesList.toTypedArray(),
        ),
    )

    /**
     * The currency arrives as a plain string rather than a CurrencyType, and value is a Double
     * stored unchanged, so no formatting happens here.
     */
    fun purchase(
        purchaseStatus: TradeMode,
        transactionId: String,
        currency: String,
        value: Double,
        flowName: String,
        items: List<Bundle>,
        tradeSide: String?,
    ) = AnalyticsEvent(
        name = "purchase",
        parameters = bundleOf(
            "flow_name" to flowName,
            "transaction_id" to transactionId,
            "currency" to currency,
            "value" to value,
            "items" to items.toTypedArray(),
        ).also { params ->
            tradeSide?.let {
                // This key is added after bundleOf so that a null tradeSide leaves trade_side
                // absent. For example, a call with tradeSide = null yields only flow_name,
                // transaction_id, currency, value and items.
                params.putString("trade_side", it)
            }
        },
    )

    /**
     * Unlike the trade and inventory selection events, flow_name comes from the caller. Balance
     * sufficiency is recorded only when isBalanceEnough is non-null.
     */
    fun selectItem(
        name: String?,
        flowName: String,
        isBalanceEnough: Boolean?,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "select_item",
        parameters = bundleOf(
            "flow_name" to flowName,
            "item_list_name" to name,
            "items" to arrayOf(item),
        ).also { params ->
            isBalanceEnough?.let { isEnough ->
                params.putString(
                    "balance_sufficiency",
                    BuyFlowHelper.sufficiencyLabel(isEnough),
                )
            }
        },
    )

    /**
     * The balance label is appended after the bundle is built, so a null isBalanceEnough leaves
     * out balance_sufficiency while currency, value and items stay.
     */
    fun viewItem(
        currencyType: CurrencyType,
        value: Double,
        isBalanceEnough: Boolean?,
        flowName: String,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "view_item",
        parameters = bundleOf(
            "flow_name" to flowName,
            "currency" to currencyType.code,
            "value" to value,
            "items" to arrayOf(item),
        ).also { params ->
            isBalanceEnough?.let { isEnough ->
                params.putString(
                    "balance_sufficiency",
                    BuyFlowHelper.sufficiencyLabel(isEnough),
                )
            }
        },
    )

    /**
     * Here flowName comes before isBalanceEnough, the reverse of removeFromCart and viewItem. The
     * types differ, so swapped positional arguments fail to compile rather than mislabel data.
     */
    fun addToCart(
        currencyType: CurrencyType,
        value: Long,
        flowName: String,
        isBalanceEnough: Boolean?,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "add_to_cart",
        parameters = bundleOf(
            "flow_name" to flowName,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ).also { params ->
            isBalanceEnough?.let {
                // putString writes into the same bundle that also returns, so the label ends up in
                // the parameters object passed to AnalyticsEvent.
                params.putString("balance_sufficiency", BuyFlowHelper.sufficiencyLabel(it))
            }
        },
    )

    /**
     * isBalanceEnough precedes flowName here, matching viewItem but not addToCart. Both cart
     * events convert the Long value through formatValueToDouble.
     */
    fun removeFromCart(
        currencyType: CurrencyType,
        value: Long,
        isBalanceEnough: Boolean?,
        flowName: String,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "remove_from_cart",
        parameters = bundleOf(
            "flow_name" to flowName,
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ).also { params ->
            isBalanceEnough?.let {
                params.putString("balance_sufficiency", BuyFlowHelper.sufficiencyLabel(it))
            }
        },
    )
    // endregion

    // region favorites
    fun addedFavorites(
        currencyType: CurrencyType,
        value: Long,
        isBalanceEnough: Boolean?,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "added_favorites",
        parameters = bundleOf(
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ).also { params ->
            isBalanceEnough?.let { isEnough ->
                params.putString(
                    "balance_sufficiency",
                    BuyFlowHelper.sufficiencyLabel(isEnough),
                )
            }
        },
    )

    /**
     * Favorites events carry no flow_name, only currency, converted value, items and the optional
     * balance label, mirroring addedFavorites.
     */
    fun removedFavorites(
        currencyType: CurrencyType,
        value: Long,
        isBalanceEnough: Boolean?,
        item: Bundle,
    ) = AnalyticsEvent(
        name = "removed_favorites",
        parameters = bundleOf(
            "currency" to currencyType.code,
            "value" to currencyType.formatValueToDouble(value),
            "items" to arrayOf(item),
        ).also { params ->
            isBalanceEnough?.let {
                params.putString("balance_sufficiency", BuyFlowHelper.sufficiencyLabel(it))
            }
        },
    )
    // endregion

    // region similar items
    fun clickOnSimilarItem(
        itemId: String,
        gameId: String,
    ) = AnalyticsEvent(
        name = "click_on_similar_item",
        parameters = bundleOf(
            "item_id" to itemId,
            "game_id" to gameId,
        ),
    )

    /**
     * Similar-item and item-page events carry only the item and game identifiers as strings, with
     * no currency, value or items array.
     */
    fun clickOnViewSimilarItems(
        itemId: String,
        gameId: String,
    ) = AnalyticsEvent(
        name = "click_on_view_similar_items",
        parameters = bundleOf(
            "item_id" to itemId,
            "game_id" to gameId,
        ),
    )

    /**
     * Uses the same two keys as the click events, so only the event name marks the empty-result
     * case.
     */
    fun noSimilarItemsReceived(
        itemId: String,
        gameId: String,
    ) = AnalyticsEvent(
        name = "no_similar_items_received",
        parameters = bundleOf(
            "item_id" to itemId,
            "game_id" to gameId,
        ),
    )
    // endregion

    // region item page
    fun clickOnItemTradingStatistics(
        itemId: String,
        gameId: String,
    ) = AnalyticsEvent(
        name = "click_on_item_trading_statistics",
        parameters = bundleOf(
            "item_id" to itemId,
            "game_id" to gameId,
        ),
    )

    /**
     * Has the same parameter shape as clickOnItemTradingStatistics, and both store itemId and
     * gameId unchanged.
     */
    fun clickOnItemViewOnMarket(
        itemId: String,
        gameId: String,
    ) = AnalyticsEvent(
        name = "click_on_item_view_on_market",
        parameters = bundleOf(
            "item_id" to itemId,
            "game_id" to gameId,
        ),
    )
    // endregion
}
