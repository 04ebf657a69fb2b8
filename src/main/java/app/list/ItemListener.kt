package app.list

/**
 * What a sell offer row ([SellOfferViewHolder]) reports to its screen, each with the row's item id.
 */
interface ItemListener {
    fun hideKeyboard()

    fun onTitleClick(itemId: String, title: String)

    fun onRemoveClick(itemId: String)

    fun onDetailsExpandChanged(itemId: String, isExpanded: Boolean)

    fun onSellingPriceChanged(itemId: String, newPrice: String)

    fun onSellingPriceFocused()

    fun onIncomeChanged(itemId: String, newIncome: String)

    fun onIncomeFocused()

    fun onSellDetailsTypeSelected(itemId: String, sellDetailsTypeName: String)
}
