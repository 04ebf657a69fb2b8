/*
 * Binds one game filter element to an inflated card row. Selection goes to the root view's
 * selected flag, the image and title go to the bound layout, and a click on the root reports the
 * element's id to OnGameClickListener. bindWithPayload lets the adapter refresh only the selection
 * on an OpenFilterEvent and falls back to a full bind otherwise.
 */
package app.gamefilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.databinding.ViewDialogGameFilterBinding
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterViewState
import com.google.android.material.card.MaterialCardView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class GameFilterViewHolder(
    private val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    val root: View get() = containerView

    /**
     * Bound from itemView on first access and then reused for every later bind of this holder.
     */
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ViewDialogGameFilterBinding.bind(viewHolder.itemView)
    }

    fun bind(
        gameElement: GameFilterViewState.GameElement,
        onClickListener: OnGameClickListener
    ) {
        (root as? MaterialCardView)?.foreground = ContextCompat.getDrawable(root.context, ResourceIds.defaultIconId)
        setSelectedState(gameElement.selected)
        gameElement.imageResId?.let(binding.image::setImageResource)
        binding.label.text = gameElement.title
        // Replaced on every bind, so a recycled row reports the id of the element it now shows.
        root.setOnClickListener {
            onClickListener.onGameSelected(gameId = gameElement.elementId)
        }
    }

    fun bindWithPayload(
        gameElement: GameFilterViewState.GameElement,
        onClickListener: OnGameClickListener,
        event: OpenFilterEvent?
    ) {
        if (event != null) {
            // Only the selected flag changes here; image, title and click listener keep what the
            // last full bind set.
            setSelectedState(gameElement.selected)
        } else {
            bind(gameElement, onClickListener)
        }
    }

    private fun setSelectedState(selected: Boolean) {
        root.isSelected = selected
    }

    interface OnGameClickListener {
        fun onGameSelected(gameId: String)
    }

    companion object {
        fun create(parent: ViewGroup) = GameFilterViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.view_dialog_game_filter, parent, false)
        )
    }
}
