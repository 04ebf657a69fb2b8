/*
 * Inflates one menu row and binds an element to it. The card foreground, the label text and its
 * end drawable come from resource ids. A click handler reports the element's labelRes to the
 * listener.
 */
package app.presentation.gamemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation.itemmenu.ItemMenuDialogViewState.ItemMenuElementType
import app.resources.ResourceIds
import app.resources3.LayoutIds
import app.util.setDrawables
import com.garvetor.dmarketmobile.databinding.ViewDialogItemMenuBinding
import com.google.android.material.card.MaterialCardView
import by.kirich1409.viewbindingdelegate.viewBinding

class GameMenuItemViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {
    companion object {
        /**
         * Passing false leaves attaching the row to RecyclerView, which adds the view itself.
         */
        fun create(parent: ViewGroup): GameMenuItemViewHolder =
            GameMenuItemViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(LayoutIds.viewDialogItemMenu, parent, false)
            )
    }

    /**
     * The binding is made from itemView the first time it is read, during the first bind.
     */
    private val binding by viewBinding { ViewDialogItemMenuBinding.bind(it.itemView) }

    fun bind(
        gameElement: ItemMenuElementType,
        onClickListener: OnItemClickListener
    ) {
        // The foreground is set only when the root view is a MaterialCardView; for any other root
        // view that step is skipped.
        with(binding) {
            (containerView as? MaterialCardView)?.foreground =
                ContextCompat.getDrawable(containerView.context, ResourceIds.defaultIconId)

            label.setText(gameElement.iconRes)
            label.setDrawables(end = ContextCompat.getDrawable(containerView.context, gameElement.descriptionRes))
        }

        // The click handler is set again on each bind, so a recycled holder reports the element it
        // now shows.
        containerView.setOnClickListener { view ->
            onItemClick(onClickListener, gameElement, view)
        }
    }

    private fun onItemClick(
        onClickListener: OnItemClickListener,
        gameElement: ItemMenuElementType,
        view: View
    ) {
        onClickListener.onItemClicked(gameElement.labelRes)
    }

    /**
     * Receivers get the clicked element's labelRes, the same value the adapter hashes for item
     * ids.
     */
    interface OnItemClickListener {
        fun onItemClicked(labelRes: Int)
    }
}
