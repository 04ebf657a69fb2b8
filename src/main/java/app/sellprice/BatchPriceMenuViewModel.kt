/*
 * Builds the batch price menu rows from the offer details and turns user picks into events for the
 * dialog. The init block renders the only state, with the initial type marked selected; after that
 * the state is not rebuilt. Each click either opens the one-price editor or reports a type and
 * closes the dialog. A custom amount from the editor comes back through onCustomPriceChanged and
 * follows the same report-then-close path.
 */
package app.sellprice

import app.sellprice.SellItemsBatchPriceMenuViewState.Element
import app.deposit.SellPriceMode
import app.filter.label.TextState
import app.market.model.AppraiseOffersDetails
import app.market.model.PriceType
import app.market.model.PriceType.OnePrice
import app.mvi2.BaseViewModel
import sellitem.batch.price.CustomPriceListener

class BatchPriceMenuViewModel(
    private val sellOffersDetails: AppraiseOffersDetails,
    private val initialSellPriceType: PriceType
) : BaseViewModel<SellItemsBatchPriceMenuViewState, BatchPriceMenuEvent>(),
    CustomPriceListener {

    init {
        val selectedList: List<Element> = buildElements(initialSellPriceType)
        val state = SellItemsBatchPriceMenuViewState(selectedList)
        stateChannel().value = state
    }

    private fun createSelectedList(sellPriceType: PriceType): List<Element> {
        val element = createPriceItem(sellPriceType)
        return listOf(element)
    }

    private fun buildElements(selectedType: PriceType): List<Element> {
        // The one-price row comes first, then one row per entry of the totals map, in the map's
        // iteration order.
        val totalMarketItems = sellOffersDetails.totalOffers

        val selectedList = createSelectedList(selectedType)
        val actionList = sellOffersDetails.sellPricePriceTotals
            .map { entry: Map.Entry<PriceType?, Int> ->
                val priceType: PriceType = entry.key!!
                val matchedOffers: Int = entry.value

                val mode: SellPriceMode = SellPriceMode.fromSellPriceType(priceType)

                val isPriceItemEnabled: Boolean = matchedOffers > 0
                Element(
                    id = priceType.name,
                    iconDrawableRes = mode.icon,
                    titleTextState = TextState.StringRes(mode.titleRes),
                    matchedItemsCounterTextState = TextState.CharSequenceText("$matchedOffers/$totalMarketItems"),
                    isSelected = selectedType == priceType,
                    isEnabled = isPriceItemEnabled
                )
            }


        return selectedList + actionList
    }

    private fun createPriceItem(sellPriceType: PriceType): Element {
        val totalOffers = sellOffersDetails.totalOffers

        // A selection that is not OnePrice still gets a one-price row, built from a fresh
        // OnePrice, and that row is then not selected.
        val appliedPriceType = if (sellPriceType is PriceType.OnePrice) {
            sellPriceType
        } else {
            PriceType.OnePrice.create()
        }

        val mode = SellPriceMode.ONE_PRICE
        return Element(
            id = appliedPriceType.name,
            iconDrawableRes = mode.icon,
            titleTextState = TextState.StringRes(mode.titleRes),
            matchedItemsCounterTextState = TextState.CharSequenceText("$totalOffers/$totalOffers"),
            isSelected = sellPriceType == appliedPriceType,
            isEnabled = true
        )
    }

    private fun selectSellPriceType(sellPriceType: PriceType) {
        // Re-picking the initial type sends no change, but the dialog still closes. The type event
        // is queued before the close.
        if (initialSellPriceType != sellPriceType) {
            eventChannel.value = (SellPriceTypeEvent(sellPriceType))
        }
        eventChannel.value = (CloseEvent())
    }

    override fun onCustomPriceChanged(price: Long) {
        // If the built OnePrice equals the initial type, only a close is sent.
        selectSellPriceType(OnePrice(amount = price, initialSellPriceType))
    }

    fun onItemClick(id: String) {
        // The id is the type's name set on each Element, so this maps a clicked row back to its
        // type.
        val type: PriceType = PriceType.findByName(id)
        // One price needs an amount, so the price editor opens with the current one
        if (type is OnePrice) {
            val initialPrice = if (initialSellPriceType is OnePrice) {
                initialSellPriceType
            } else {
                null
            }
            val amount = initialPrice?.amount
            eventChannel.value = (OpenOnePriceEvent(amount))
            return
        }

        selectSellPriceType(type)
    }

}
