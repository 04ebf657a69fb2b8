/*
 * Shows game filter elements in a list, diffing them with GameFilterDiffCallback and binding each
 * row through GameFilterViewHolder with the one shared click listener. When the diff yields an
 * OpenFilterEvent payload, only the row's selection is refreshed instead of a full rebind.
 */
package app.gamefilter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterViewState

class GameFilterAdapter(
    private val onClickListener: GameFilterViewHolder.OnGameClickListener
) : ListAdapter<GameFilterViewState.GameElement, GameFilterViewHolder>(GameFilterDiffCallback()) {

    init {
        setHasStableIds(true)
    }

    /**
     * Derived from elementId, the same key the diff uses for identity, so a row keeps its id
     * across list updates.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).elementId.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameFilterViewHolder {
        return GameFilterViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: GameFilterViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item, onClickListener)
        }
    }

    override fun onBindViewHolder(
        holder: GameFilterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked; any other type gives null, which makes the holder
            // do a full bind.
            val event = payloads.firstOrNull() as? OpenFilterEvent
            getItem(position)?.let { item ->
                holder.bindWithPayload(item, onClickListener, event)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
