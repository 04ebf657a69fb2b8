/*
 * Holds one mark button. create inflates the row layout, and bind sets the button's label and
 * click callback each time the holder is reused for another mark.
 */
package app.review.mark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.databinding.LayoutReviewNumericMarkViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding

internal class NumericMarkViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * The generated binding is built over this holder's itemView, which is the row layout inflated
     * in create.
     */
    private val binding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        LayoutReviewNumericMarkViewBinding.bind(viewHolder.itemView)
    }

    fun bind(mark: Int, onClickListener: (Int) -> Unit) {
        with(binding) {
            markButton.apply {
                text = mark.toString()
                // The lambda captures this call's mark and replaces any listener from an earlier
                // bind, so a recycled holder reports the value it now shows.
                setOnClickListener { onClickListener(mark) }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): NumericMarkViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself. The parent is still
            // passed so that the layout params come from it.
            val containerView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.layout_review_numeric_mark_view, parent, false)

            return NumericMarkViewHolder(containerView)
        }
    }
}
