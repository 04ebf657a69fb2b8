package app.presentation.gamemenu

import androidx.recyclerview.widget.DiffUtil
import app.navigation.itemmenu.ItemMenuDialogViewState.ItemMenuElementType

/** Menu rows are the same row when they have the same label. */
class DiffCallback : DiffUtil.ItemCallback<ItemMenuElementType>() {
    override fun areItemsTheSame(oldItem: ItemMenuElementType, newItem: ItemMenuElementType): Boolean =
        oldItem.labelRes == newItem.labelRes

    override fun areContentsTheSame(oldItem: ItemMenuElementType, newItem: ItemMenuElementType): Boolean =
        oldItem == newItem
}
