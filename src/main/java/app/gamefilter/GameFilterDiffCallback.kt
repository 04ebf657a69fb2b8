/*
 * Tells the list diff that elements are the same item when their elementId matches, and unchanged
 * only when fully equal. It marks changes that touch nothing but selection with a payload.
 */
package app.gamefilter

import androidx.recyclerview.widget.DiffUtil
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterViewState

class GameFilterDiffCallback : DiffUtil.ItemCallback<GameFilterViewState.GameElement>() {

    override fun areItemsTheSame(
        oldItem: GameFilterViewState.GameElement,
        newItem: GameFilterViewState.GameElement
    ): Boolean = oldItem.elementId == newItem.elementId


    override fun areContentsTheSame(
        oldItem: GameFilterViewState.GameElement,
        newItem: GameFilterViewState.GameElement
    ): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: GameFilterViewState.GameElement,
        newItem: GameFilterViewState.GameElement
    ): Any? {
        // Example: old and new differ only in selected, false to true; old copied with
        // selected=true equals new, so OpenFilterEvent(true) is returned. Any other changed field
        // gives the default payload.
        return if (oldItem.selected != newItem.selected && oldItem.copy(selected = newItem.selected) == newItem) {
            OpenFilterEvent(newItem.selected)
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
