/*
 * Holds one FAQ category row. create inflates the row layout, and bind sets the title and wires a
 * click on the content layout that reports the item's id to FaqCategoriesView. The view binding is
 * built lazily from itemView on first use, so recycled holders reuse it across binds.
 */
package app.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.state.FaqCategoriesViewState
import com.garvetor.dmarketmobile.databinding.ViewFaqCategoryBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class FaqCategoryViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
    /**
     * Resolved on first read through BindingFactory, then kept for the life of this holder.
     */
    private val binding: ViewFaqCategoryBinding by LazyViewBindingProperty(BindingFactory())

    class BindingFactory : (RecyclerView.ViewHolder) -> ViewFaqCategoryBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewFaqCategoryBinding {
            return ViewFaqCategoryBinding.bind(viewHolder.itemView)
        }
    }

    fun bind(item: FaqCategoriesViewState.FaqCategoryItem, onClickListener: FaqCategoriesView) {
        val binding = binding
        // Re-set on every bind so a recycled holder reports its current item's id, not a previous
        // one.
        binding.contentLayout.setOnClickListener { onItemClicked(onClickListener, item, it) }
        binding.titleView.text = item.title
    }

    private fun onItemClicked(onClickListener: FaqCategoriesView, item: FaqCategoriesViewState.FaqCategoryItem, view: View) {
        onClickListener.onCategoryClicked(item.id)
    }

    companion object {
        fun create(parent: ViewGroup): FaqCategoryViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent only
            // supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_faq_category, parent, false)
            return FaqCategoryViewHolder(view)
        }
    }
}
