/*
 * Shows menu element types in a RecyclerView list, creating a holder per row and binding each
 * element with the one click listener given at construction.
 */
package app.presentation.gamemenu

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.navigation.itemmenu.ItemMenuDialogViewState.ItemMenuElementType

class GameMenuAdapter(
    private val onClickListener: GameMenuItemViewHolder.OnItemClickListener
) : ListAdapter<ItemMenuElementType, GameMenuItemViewHolder>(DiffCallback()) {
    init {
        setHasStableIds(true)
    }

    /**
     * Ids come from the hash of labelRes, so two elements with the same labelRes get the same id
     * while stable ids are on.
     */
    override fun getItemId(position: Int): Long = getItem(position).labelRes.hashCode().toLong()

    override fun onBindViewHolder(
        holder: GameMenuItemViewHolder,
        position: Int
    ) {
        getItem(position)
            ?.let { element ->
                holder.bind(element, onClickListener)
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameMenuItemViewHolder = GameMenuItemViewHolder.create(parent)
}
