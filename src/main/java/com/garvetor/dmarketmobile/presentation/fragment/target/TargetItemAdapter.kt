/*
 * Shows target elements in a RecyclerView, forwards row taps as the element's id, and diffs list
 * updates by id and then by content. ListAdapter supplies items; onCreateViewHolder inflates a
 * row, and onBindViewHolder fills it through TargetItemViewHolder.bind. It also attaches a click
 * handler that reads the listener at tap time, so setOnItemClickListener can be called before or
 * after the list is shown.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.isDebug
import app.resources3.LayoutIds
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewItemTargetBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class TargetItemAdapter : ListAdapter<TargetViewState.Element, TargetItemAdapter.TargetItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TargetItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The handler is replaced on every bind because holders are recycled and must not report
        // an earlier row's id. A tap before any listener is set does nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item.id)
        }
        // The tag is set only in debug builds, for example "targetItem_42" for id "42".
        if (isDebug) {
            holder.itemView.contentDescription = "targetItem_${item.id}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetItemViewHolder {
        return TargetItemViewHolder(
            view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_item_target, parent, false)
        )
    }

    private var itemClickListener: OnItemClickListener? = null

    /**
     * Keeps only one listener; each call replaces the previous one.
     */
    fun setOnItemClickListener(listener: (String) -> Unit) {
        itemClickListener = object : OnItemClickListener {
            override fun onItemClick(itemId: String) {
                listener(itemId)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TargetViewState.Element>() {
            override fun areItemsTheSame(
                oldItem: TargetViewState.Element,
                newItem: TargetViewState.Element,
            ): Boolean {
                // A matching id marks the same row, so a change is animated in place instead of as
                // a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TargetViewState.Element,
                newItem: TargetViewState.Element,
            ): Boolean {
                // Any difference by equals rebinds the row.
                return oldItem == newItem
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: String)
    }

    class TargetItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
            ViewItemTargetBinding.bind(viewHolder.itemView)
        }

        fun bind(targetViewState: TargetViewState.Element) {
            with(binding) {
                itemView.setState(targetViewState.itemViewState)
                textFifth.text = targetViewState.title
                textFourth.text = targetViewState.price
                // Every visibility is set on each bind, so a recycled row never keeps an old
                // state.
                textFirst.isVisible = targetViewState.errorTextState != null
                TextBinder.setTextState(textFirst, targetViewState.errorTextState)
                // An error takes priority: if isSuccessVisible is true but errorTextState is set,
                // only textFirst shows.
                textSecond.isVisible =  targetViewState.isSuccessVisible && targetViewState.errorTextState == null
            }
        }
    }

}
