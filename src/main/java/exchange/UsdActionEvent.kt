package exchange

/**
 * Opens the USD deposit for the missing [amount], in minor units.
 */
internal class UsdActionEvent(val amount: Long) : ExchangeEffect()
