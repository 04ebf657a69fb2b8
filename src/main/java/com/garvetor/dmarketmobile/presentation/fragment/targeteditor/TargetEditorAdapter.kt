/*
 * Shows the target editor's rows as a RecyclerView list, one row per element of the editor view
 * state. getItemViewType maps each element subtype to an integer code, onCreateViewHolder inflates
 * the layout for that code, and onBindViewHolder fills the row and wires its clicks so they pass
 * the element's id to the optional listener. The diff callback treats elements with equal ids as
 * the same row. When only an amount changes, it sends a small payload, so the row swaps its number
 * with a fade instead of being rebound in full.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorAmountBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorExteriorBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorHeaderBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorSelectBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorTitleBinding
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewState.ViewStateElement
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewState.ViewStateElement.AmountElement
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewState.ViewStateElement.ExteriorElement
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewState.ViewStateElement.HeaderElement
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewState.ViewStateElement.SelectElement
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewState.ViewStateElement.TitleElement
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.LayoutIds
import app.util.bindText

class TargetEditorAdapter : ListAdapter<ViewStateElement, TargetEditorAdapter.ItemViewHolder>(diffCallback) {

    /**
     * Read when a click happens, not at bind time, so it can be set or replaced after rows are
     * bound; while null, every click is silently dropped.
     */
    var listener: Listener? = null

    /**
     * Being sealed, all row holders live in this file; onBindViewHolder still checks each holder's
     * type before binding it.
     */
    sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class HeaderViewHolder(itemView: View) : ItemViewHolder(itemView) {
            private val binding by viewBinding(ViewItemTargetEditorHeaderBinding::bind)
            fun bind(
                element: HeaderElement,
                itemTitleClickListener: () -> Unit,
                changeItemClickListener: () -> Unit
            ) {
                with(binding) {
                    itemView.setState(element.itemViewState)
                    titleText.text = element.title
                    titleText.setOnClickListener { itemTitleClickListener() }
                    // The title and the hint are separate click targets: the title goes to
                    // onTitleClick, the hint to onChangeItemClick.
                    hintText.setOnClickListener { changeItemClickListener() }
                }
            }
        }

        class AmountViewHolder(itemView: View) : ItemViewHolder(itemView) {

            private val binding by viewBinding(ViewItemTargetEditorAmountBinding::bind)

            fun bind(
                element: AmountElement,
                decreaseClickListener: () -> Unit,
                increaseClickListener: () -> Unit
            ) {
                // TextSwitcher.setText writes into the switcher's next child view, so
                // setupSwitcher must already have added those children; onCreateViewHolder does
                // this for every amount holder.
                binding.amountSwitcher.setText(element.value)
                binding.decrementButton.setOnClickListener { decreaseClickListener() }
                binding.incrementButton.setOnClickListener { increaseClickListener() }
            }

            fun bindPayload(payload: AmountPayload) {
                // Only the text changes here. The click lambdas from the last full bind stay, and
                // they still carry the right id, because this payload is only built for an old and
                // new element with the same id.
                binding.amountSwitcher.setText(payload.amountValue)
            }

            /**
             * ViewSwitcher.setFactory adds two views from the factory, and a ViewSwitcher refuses
             * a third child, so this must run only once per holder, right after inflation.
             */
            fun setupSwitcher() {
                binding.amountSwitcher.apply {
                    setFactory {
                        LayoutInflater.from(context)
                            .inflate(LayoutIds.viewItemTargetEditorAmountValue, this, false)
                    }
                    setInAnimation(context, android.R.anim.fade_in)
                    setOutAnimation(context, android.R.anim.fade_out)
                }
            }
        }

        class ExteriorViewHolder(itemView: View) : ItemViewHolder(itemView) {
            private val binding by viewBinding(ViewItemTargetEditorExteriorBinding::bind)
            fun bind(element: ExteriorElement, clickListener: () -> Unit) {
                binding.labelText.text = element.label
                binding.valueText.text = element.value
                // The element holds a float resource id, not a number; it is read from resources
                // and widened to Double for the float view.
                binding.floatView.value = element.floatValueResourceId
                    .let { ResourcesCompat.getFloat(itemView.context.resources, it).toDouble() }
                element.floatInterval.applyTo(binding.descriptionText)
                // The whole row is the click target, and it forwards to onFieldClick just as
                // select rows do.
                itemView.setOnClickListener { clickListener() }
            }
        }

        class SelectViewHolder(itemView: View) : ItemViewHolder(itemView) {
            private val binding by viewBinding(ViewItemTargetEditorSelectBinding::bind)
            fun bind(element: SelectElement, clickListener: () -> Unit) {
                with(binding) {
                    element.label.applyTo(labelText)
                    element.value.applyTo(valueText)
                }
                itemView.setOnClickListener { clickListener() }
            }
        }

        class TitleViewHolder(itemView: View) : ItemViewHolder(itemView) {
            private val binding by viewBinding(ViewItemTargetEditorTitleBinding::bind)
            fun bind(element: TitleElement) {
                // Title rows get no click handling and no listener callback.
                binding.titleText.bindText(element.title)
            }
        }
    }

    /**
     * The new amount text, sent as a RecyclerView payload so only the switcher text is rebound.
     */
    data class AmountPayload(val amountValue: String)

    /**
     * Each callback gets the id of the element whose row was clicked.
     */
    interface Listener {
        fun onFieldClick(id: String)
        fun onChangeItemClick(id: String)
        fun onIncreaseClick(id: String)
        fun onDecreaseClick(id: String)
        fun onTitleClick(id: String)
    }

    /**
     * The safe call makes these helpers return Unit? and do nothing when no listener is set.
     */
    private fun increaseAmount(id: String) = listener?.onIncreaseClick(id)

    private fun decreaseAmount(id: String) = listener?.onDecreaseClick(id)

    private fun changeItem(id: String) = listener?.onChangeItemClick(id)

    private fun selectField(id: String) = listener?.onFieldClick(id)

    private fun clickTitle(id: String) = listener?.onTitleClick(id)

    /**
     * These codes must match the branches of onCreateViewHolder. The when has no else, so adding a
     * new element subtype forces a branch here, but a matching branch in onCreateViewHolder is
     * needed too, or the row fails with the exception below. For example, an AmountElement gives
     * 1, which inflates the amount layout and sets up its switcher.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderElement -> 0
            is AmountElement -> 1
            is SelectElement -> 2
            is ExteriorElement -> 3
            is TitleElement -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            0 -> ItemViewHolder.HeaderViewHolder(inflater.inflate(LayoutIds.viewItemTargetEditorHeader, parent, false))
            1 -> ItemViewHolder.AmountViewHolder(inflater.inflate(LayoutIds.viewItemTargetEditorAmount, parent, false)).apply {
                setupSwitcher()
            }
            2 -> ItemViewHolder.SelectViewHolder(inflater.inflate(LayoutIds.viewItemTargetEditorSelect, parent, false))
            3 -> ItemViewHolder.ExteriorViewHolder(inflater.inflate(LayoutIds.viewItemTargetEditorExterior, parent, false))
            4 -> ItemViewHolder.TitleViewHolder(inflater.inflate(LayoutIds.viewItemTargetEditorTitle, parent, false))
            else -> throw IllegalArgumentException("Unknown item view type: $viewType")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // If the holder's type does not match the element, nothing is bound and the row keeps
        // whatever it showed before.
        when (val element = getItem(position)) {
            is HeaderElement -> {
                if (holder is ItemViewHolder.HeaderViewHolder) {
                    holder.bind(
                        element = element,
                        itemTitleClickListener = { clickTitle(element.id) },
                        changeItemClickListener = { changeItem(element.id) }
                    )
                }
            }
            is AmountElement -> {
                if (holder is ItemViewHolder.AmountViewHolder) {
                    holder.bind(
                        element = element,
                        decreaseClickListener = { decreaseAmount(element.id) },
                        increaseClickListener = { increaseAmount(element.id) }
                    )
                }
            }
            is SelectElement -> {
                if (holder is ItemViewHolder.SelectViewHolder) {
                    holder.bind(element) { selectField(element.id) }
                }
            }
            is ExteriorElement -> {
                if (holder is ItemViewHolder.ExteriorViewHolder) {
                    holder.bind(element) { selectField(element.id) }
                }
            }
            is TitleElement -> {
                if (holder is ItemViewHolder.TitleViewHolder) {
                    holder.bind(element)
                }
            }
        }
    }

    /**
     * This three-argument bind handles only amount payloads.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the last payload is read. Coalesced payloads are not merged, so a burst of amount
        // changes shows the value from the latest one queued.
        if (holder is ItemViewHolder.AmountViewHolder && payloads.lastOrNull() is AmountPayload) {
            (payloads.last() as AmountPayload).let {
                holder.bindPayload(it)
            }
            return
        }
        // An empty payload list, or a payload that is not an amount, falls through to the base
        // method, which calls the two-argument onBindViewHolder for a full rebind.
        super.onBindViewHolder(holder, position, payloads)
    }

    companion object {
        /**
         * DiffUtil calls areItemsTheSame first, then areContentsTheSame for matching items, then
         * getChangePayload only for matches whose contents differ.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ViewStateElement>() {
            override fun areContentsTheSame(
                oldItem: ViewStateElement,
                newItem: ViewStateElement
            ): Boolean {
                // Two elements of the same listed type are compared with their own equals. Two
                // TitleElements, or elements of different types, fall to false, so those rows are
                // always treated as changed and rebound on each new list.
                return when {
                    (oldItem is HeaderElement && newItem is HeaderElement) -> {
                        oldItem == newItem
                    }
                    (oldItem is AmountElement && newItem is AmountElement) -> {
                        oldItem == newItem
                    }
                    (oldItem is SelectElement && newItem is SelectElement) -> {
                        oldItem == newItem
                    }
                    (oldItem is ExteriorElement && newItem is ExteriorElement) -> {
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            override fun areItemsTheSame(
                oldItem: ViewStateElement,
                newItem: ViewStateElement
            ): Boolean {
                // Identity rests on id alone, whatever the element type. An element that keeps its
                // id but changes type counts as the same item, and its contents then differ.
                return oldItem.id == newItem.id
            }

            // A changed amount only swaps the switcher text instead of rebinding the whole row
            override fun getChangePayload(
                oldItem: ViewStateElement,
                newItem: ViewStateElement
            ): Any? {
                // For example, an amount going from "1" to "2" under the same id gives
                // AmountPayload("2"), and the row fades to "2". Any other change gets the default
                // null payload and a full rebind.
                return if (oldItem is AmountElement && newItem is AmountElement &&
                    oldItem.id == newItem.id
                ) {
                    AmountPayload(newItem.value)
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
}
