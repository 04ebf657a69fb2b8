/*
 * Screen event holding the item that ItemViewModel.showItemPreview was asked to preview.
 */
package app.item.event

import com.garvetor.dmarketmobile.model.Item

class ItemActionEvent(val item: Item) : ScreenEvent()
