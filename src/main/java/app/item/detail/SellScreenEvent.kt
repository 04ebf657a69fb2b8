/*
 * Item event carrying a SellScreenType as its only payload.
 */
package app.item.detail

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

class SellScreenEvent(val screenType: SellScreenType) : ItemEvent()
