/*
 * Shows target property elements in a RecyclerView as either selectable option rows or text input
 * chips. Lists arrive through ListAdapter and are compared by diffCallback, the view type chooses
 * the layout and holder, and bindItem fills the holder and wires clicks and text changes to the
 * adapter's listeners. When an option only changes its selection, the diff produces a
 * SelectionPayload, which flips the row's selected state without rebinding it. Option clicks read
 * the listener field when the click happens, but chip holders receive the listeners as values at
 * bind time, so chips bound before a setter call keep the old listeners until they are rebound.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.databinding.ViewItemTargetPropertyChipNewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetPropertyOptionNewBinding
import com.garvetor.dmarketmobile.presentation.fragment.targetproperty.TargetPropertyViewState.Element
import app.util.TextBinder.bind as setTextPlaceholder
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class TargetPropertyAdapter2 : ListAdapter<Element, TargetPropertyAdapter2.TargetPropertyViewHolder>(diffCallback) {

    /**
     * These hold no listener until their setters are called. A null listener silently drops that
     * kind of event.
     */
    private var valueChangeListener: ValueChangeListener? = null
    private var optionSelectListener: OptionSelectListener? = null
    private var chipClickListener: ChipClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // The numbers must match the branches in onCreateViewHolder, where 0 inflates the option
        // layout and 1 inflates the chip layout.
        return when (val item = getItem(position)) {
            is Element.Option -> 0
            is Element.InputChips -> 1
            is Element.Exterior -> -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TargetPropertyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val itemView = layoutInflater.inflate(LayoutIds.view_item_target_property_option_new, parent, false)
                TargetPropertyViewHolder.OptionViewHolder(itemView)
            }

            1 -> {
                val itemView = layoutInflater.inflate(LayoutIds.view_item_target_property_chip_new, parent, false)
                TargetPropertyViewHolder.ChipViewHolder(itemView)
            }

            else -> {
                throw IllegalArgumentException("Unknown item view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: TargetPropertyViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: TargetPropertyViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        bindItemWithPayloads(holder, position, payloads)
    }

    fun setValueChangeListener(listener: ValueChangeListener?) {
        valueChangeListener = listener
    }

    fun setOptionSelectListener(listener: OptionSelectListener?) {
        optionSelectListener = listener
    }

    fun setChipClickListener(listener: ChipClickListener?) {
        chipClickListener = listener
    }

    private fun bindItem(
        holder: TargetPropertyViewHolder,
        position: Int,
    ) {
        when (val item = getItem(position)) {
            is Element.Option -> {
                // The type check keeps a mismatched holder from being bound with the wrong
                // element. In that case the row is simply left as it was.
                if (holder is TargetPropertyViewHolder.OptionViewHolder) {
                    holder.bindOption(item)

                    // The lambda reads optionSelectListener when the click happens, so a listener
                    // set after binding still receives option clicks.
                    holder.itemView.setOnClickListener {
                        optionSelectListener?.onOptionSelected(item.id)
                    }
                }
            }

            is Element.InputChips -> {
                if (holder is TargetPropertyViewHolder.ChipViewHolder) {
                    // Listeners are passed here as their current values, so the chip's watcher and
                    // button keep them until this position is bound again.
                    holder.bindChip(item, valueChangeListener, chipClickListener)
                }
            }

            is Element.Exterior -> {}
        }
    }

    private fun bindItemWithPayloads(
        holder: TargetPropertyViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when (holder) {
            is TargetPropertyViewHolder.OptionViewHolder -> {
                // Only the first payload is inspected. Any later payloads in the same bind are
                // ignored.
                val firstPayload = payloads.getOrNull(0)

                // A selection payload only toggles the selected state; anything else falls back to a full bind
                if (firstPayload is SelectionPayload) {
                    holder.bindPayload(firstPayload)
                    return
                }
            }

            else -> {
            }
        }

        // RecyclerView's default payload overload delegates to the two-argument onBindViewHolder,
        // which leads to a full bindItem.
        super.onBindViewHolder(holder, position, payloads)
    }

    sealed class TargetPropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class OptionViewHolder(itemView: View) : TargetPropertyViewHolder(itemView) {

            /**
             * The binding is created from itemView the first time it is accessed, not when the
             * holder is constructed.
             */
            private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
                ViewItemTargetPropertyOptionNewBinding.bind(viewHolder.itemView)
            }

            fun bindOption(element: Element.Option) {
                with(itemView) {
                    isSelected = element.isSelected
                }

                with(binding) {
                    setTextPlaceholder(labelText, element.title)
                }
            }

            /**
             * Only the selected state changes here. The label keeps the title from the last full
             * bind, which is consistent because getChangePayload requires the title to be
             * unchanged.
             */
            fun bindPayload(payload: SelectionPayload) {
                with(itemView) {
                    isSelected = payload.isSelected
                }
            }
        }

        class ChipViewHolder(itemView: View) : TargetPropertyViewHolder(itemView) {

            private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
                ViewItemTargetPropertyChipNewBinding.bind(viewHolder.itemView)
            }
            /**
             * This keeps the watcher added in the last bind so the next bind can detach it from
             * the reused EditText.
             */
            private var chipTextWatcher: TextWatcher? = null

            fun bindChip(
                element: Element.InputChips,
                valueChangeListener: ValueChangeListener?,
                chipClickListener: ChipClickListener?,
            ) {
                with(binding) {
                    inputEditText.hint = element.startChip?.toCharSequence(root.context)
                    // inputType is assigned directly from minSelected, while maxSelected caps the
                    // text length in characters through a LengthFilter.
                    inputEditText.inputType = element.minSelected
                    inputEditText.filters = arrayOf(InputFilter.LengthFilter(element.maxSelected))
                    // The previous watcher must not see the text of the newly bound element
                    inputEditText.removeTextChangedListener(chipTextWatcher)
                    // The new watcher is attached only after setText, so filling in the bound
                    // value is never reported as a user edit.
                    inputEditText.setText(element.selectedValue)
                    // When no listener is given, the old watcher is already detached and no new
                    // one is added, so edits go unreported until a later bind.
                    if (valueChangeListener != null) {
                        chipTextWatcher = ChipTextWatcher(valueChangeListener, element).also {
                            inputEditText.addTextChangedListener(it)
                        }
                    }

                    // The label is hidden when there is no endChip, but the text binder is still
                    // called with the null value.
                    labelText.isVisible = element.endChip != null
                    setTextPlaceholder(labelText, element.endChip)

                    actionButton.setOnClickListener {
                        chipClickListener?.onChipClicked(element.id)
                    }
                }
            }

            class ChipTextWatcher(
                private val valueChangeListener: ValueChangeListener,
                private val element: Element.InputChips,
            ) : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This fires on every keystroke and passes the whole current text, not the
                    // changed range. A null CharSequence is reported as a null value.
                    valueChangeListener.onValueChanged(element.id, s?.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        }
    }

    /**
     * This flows from getChangePayload to bindItemWithPayloads and carries only the new selected
     * flag.
     */
    data class SelectionPayload(val isSelected: Boolean)

    fun interface ValueChangeListener {
        fun onValueChanged(id: String, value: String?)
    }

    fun interface OptionSelectListener {
        fun onOptionSelected(id: String)
    }

    fun interface ChipClickListener {
        fun onChipClicked(id: String)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Element>() {
            // Ids identify the same row across lists, so duplicate ids in one list make the diff
            // treat those rows as a single item.
            override fun areItemsTheSame(
                oldItem: Element,
                newItem: Element,
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Element,
                newItem: Element,
            ): Boolean {
                // Only options are compared by equality. Every other element counts as changed on
                // each submitted list, so chips are always rebound and get their text, filters and
                // watcher reset.
                return when (oldItem) {
                    is Element.Option -> newItem is Element.Option && oldItem == newItem
                    else -> false
                }
            }

            override fun getChangePayload(
                oldItem: Element,
                newItem: Element,
            ): Any? {
                // This runs only after areItemsTheSame returned true and areContentsTheSame
                // returned false. For example, an option going from isSelected false to true with
                // the same title yields SelectionPayload(true). A title change returns the default
                // null, which forces a full bind.
                if (oldItem is Element.Option && newItem is Element.Option && oldItem.id == newItem.id &&
                    oldItem.title == newItem.title && oldItem.isSelected != newItem.isSelected
                ) {
                    return SelectionPayload(isSelected = newItem.isSelected)
                }

                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
