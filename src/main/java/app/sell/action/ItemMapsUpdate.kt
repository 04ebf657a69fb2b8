/*
 * Screen event bundling three String-keyed maps: item fees, game ids and price-changed flags.
 */
package app.sell.action

import com.garvetor.dmarketmobile.presentation.util.item.ItemFee

class ItemMapsUpdate(
    val itemFeeMap: Map<String, ItemFee>,
    val itemGameIdMap: Map<String, String>,
    val itemPriceChangedMap: Map<String, Boolean>
): ScreenEvent()
