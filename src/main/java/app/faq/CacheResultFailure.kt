package app.faq

import androidx.recyclerview.widget.DiffUtil
import app.state.FaqCategoriesViewState.FaqCategoryItem

/**
 * Compares FAQ category rows: the same row has the same id; its content is the whole item.
 */
class CacheResultFailure : DiffUtil.ItemCallback<FaqCategoryItem>() {
    override fun areItemsTheSame(oldItem: FaqCategoryItem, newItem: FaqCategoryItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FaqCategoryItem, newItem: FaqCategoryItem): Boolean = oldItem == newItem
}
