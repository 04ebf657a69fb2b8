/*
 * Event carrying the item passed to ItemViewModel.showItemEditor.
 */
package app.item.event

import com.garvetor.dmarketmobile.model.Item

class OpenItemEvent(val item: Item) : ScreenEvent()
