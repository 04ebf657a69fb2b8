/*
 * Gives a RecyclerView exactly one item: a blank view as wide as the parent. Every position
 * reports view type 0. Binding does nothing because the view holds no content.
 */
package app.divider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerAdapter : RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpacerViewHolder {
        return SpacerViewHolder.create(parent)
    }

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(
        holder: SpacerViewHolder,
        position: Int
    ) = Unit

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object Factory {
            fun create(
                parent: ViewGroup
            ) = SpacerViewHolder(
                View(parent.context).apply {
                    // The item is 1 pixel tall.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                    )
                }
            )
        }
    }
}
