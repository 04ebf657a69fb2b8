package app.itemview

import android.view.View

/**
 * What the item tiles of an [ItemAdapter] report, each with the id of the tile's element.
 */
interface ItemListener {
    fun onPrimaryClick(id: String)

    fun onSecondaryClick(id: String)

    fun onDismiss(id: String)

    fun onViewShown(id: String, view: View)

    fun onViewHidden(id: String, view: View)

    fun onTextChanged(text: String)
}
