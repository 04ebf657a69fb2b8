/*
 * Event carrying the item passed to ItemViewModel.showItemDetails.
 */
package app.item.event

import com.garvetor.dmarketmobile.model.Item

class ShowItemEvent(val item: Item) : ScreenEvent()
