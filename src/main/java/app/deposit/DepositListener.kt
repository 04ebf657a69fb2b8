package app.deposit

/**
 * The sell host told which kinds of items the selection holds and which of them must be deposited
 * before they can be sold.
 */
interface DepositListener {
    fun setDepositData(
        hasSteamItem: Boolean,
        hasP2pItem: Boolean,
        hasDmItem: Boolean,
        depositItemsIdList: List<String>
    )
}
