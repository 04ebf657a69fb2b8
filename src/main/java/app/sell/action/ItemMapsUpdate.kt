package app.sell.action

/**
 * Delivers three item maps together. Keys and values are untyped, so receivers must cast them.
 */
class ItemMapsUpdate(
    val itemFeeMap: Map<*,*>,
    val itemGameIdMap: Map<*,*>,
    val itemPriceChangedMap: Map<*,*>
): ScreenEvent()
