/*
 * Shows FAQ category items in a RecyclerView, with ListAdapter comparing submitted lists through
 * the CacheResultFailure item callback. Each row is a FaqCategoryViewHolder, and binding hands it
 * the item plus the FaqCategoriesView click listener.
 */
package app.faq

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.state.FaqCategoriesViewState

class FaqCategoryAdapter(private val onClickListener: FaqCategoriesView) : ListAdapter<FaqCategoriesViewState.FaqCategoryItem, RecyclerView.ViewHolder>(
        CacheResultFailure()
) {

    fun bindItem(holder: FaqCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqCategoryViewHolder {
        return FaqCategoryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds FaqCategoryViewHolder.
        return bindItem(holder as FaqCategoryViewHolder, position)
    }
}
