/*
 * Describes one item cell: its ids and the view state it shows.
 */
package app.itemview

import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.view.ItemView.ItemViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemElement (
    val id: String,
    val ownerId: String?,
    val itemViewState: ItemViewState
) : Parcelable {

    /**
     * Declared in the body, so it is derived from itemViewState on construction and left out of
     * equals, copy and the parcel.
     */
    val isSelected: Boolean = itemViewState is ItemViewState.Selected
}
