package app.deposit

/**
 * The sell list's one-off events (besides DepositItemsState, ItemPricingInfo, CurrencyState,
 * MessageState and SellPriceSelection), as SellItemsViewModel sends them and SellItemsFragment
 * handles them.
 */
object ErrorEvent : SellItemsBase()

object ResetState : SellItemsBase()

object ShowLoading : SellItemsBase()

object SellErrorEvent : SellItemsBase()

object VerificationRequiredEvent : SellItemsBase()

object ItemTitleSaved : SellItemsBase()

object OpenFilterEvent : SellItemsBase()

object ShowSellConfirmationEvent : SellItemsBase()

class ScrollToItemEvent(val position: Int) : SellItemsBase()

class SellPriceTypeChecked(val chipId: Int, val isEnabled: Boolean) : SellItemsBase()

class SellPriceTypeHint(val chipId: Int) : SellItemsBase()
