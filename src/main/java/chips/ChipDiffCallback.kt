package chips

import androidx.recyclerview.widget.DiffUtil
import app.util.listsContentEqual

// The whole chip list is a single row; a changed list is delivered as a payload.
object ChipDiffCallback : DiffUtil.ItemCallback<List<Any>>() {
    override fun areContentsTheSame(oldItem: List<Any>, newItem: List<Any>): Boolean {
        return oldItem.listsContentEqual(newItem)
    }

    /**
     * Always true, so this check never separates two chip lists.
     */
    override fun areItemsTheSame(oldItem: List<Any>, newItem: List<Any>): Boolean {
        return true
    }

    /**
     * Always the full new list, so the row can hand it to its inner adapter instead of rebinding.
     */
    override fun getChangePayload(oldItem: List<Any>, newItem: List<Any>): ChipDiffPayload? {
        return ChipDiffPayload(newItem)
    }

    class ChipDiffPayload(
        val elements: List<Any>
    )
}
