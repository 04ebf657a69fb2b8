/*
 * Shows target property elements in a RecyclerView, with one row layout for each of the three
 * element kinds: selectable options, exterior rows that show a float resource, and a text input
 * with optional chips. The diff callback matches rows by element class and id. When only an
 * option's selection flips, it emits a SelectionPayload, so the partial bind updates just the
 * label state and the icon. Option clicks and chip text edits go out through the two listener
 * interfaces, keyed by element id. The click listener is read when a click happens, but the text
 * listener is captured when a chip row is bound.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.coroutines.isDebug
import app.resources3.LayoutIds
import ui.animateVisibility
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewItemTargetPropertyChipBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetPropertyExteriorBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetPropertyOptionBinding
import com.garvetor.dmarketmobile.presentation.fragment.targetproperty.TargetPropertyViewState.Element.Exterior
import com.garvetor.dmarketmobile.presentation.fragment.targetproperty.TargetPropertyViewState.Element.InputChips
import com.garvetor.dmarketmobile.presentation.fragment.targetproperty.TargetPropertyViewState.Element.Option
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class TargetPropertyAdapter :
    ListAdapter<TargetPropertyViewState.Element, TargetPropertyAdapter.ViewHolder>(diffCallback) {

    private var clickListener: OnItemClickListener? = null
    private var textChangedListener: OnTextChangedListener? = null

    /**
     * These numbers must match the branches in onCreateViewHolder. The when needs no else because
     * it covers every Element subtype.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Option -> 0
            is Exterior -> 1
            is InputChips -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch is reachable only if getItemViewType returns a number outside 0 to 2.
        return when (viewType) {
            0 -> ViewHolder.OptionViewHolder(
                inflater.inflate(
                    LayoutIds.viewItemTargetPropertyOption,
                    parent,
                    false
                )
            )

            1 -> ViewHolder.ExteriorViewHolder(
                inflater.inflate(
                    LayoutIds.viewItemTargetPropertyExterior,
                    parent,
                    false
                )
            )

            2 -> ViewHolder.ChipViewHolder(
                inflater.inflate(
                    LayoutIds.viewItemTargetPropertyChip,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown item view type: $viewType")
        }
    }

    /**
     * Chip rows keep the listener they had when bound, so a new listener reaches already shown
     * rows only after they are rebound.
     */
    fun setTextChangedListener(listener: OnTextChangedListener?) {
        textChangedListener = listener
    }

    /**
     * onItemClick reads this field on every click, so a new listener takes effect at once, even
     * for rows already shown.
     */
    fun setClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch uses a safe cast, so a holder that does not match the item kind is silently
        // left unbound.
        when (item) {
            is Option -> {
                (holder as? ViewHolder.OptionViewHolder)?.let {
                    it.bind(item)
                    // The click lambda is recreated on each full bind, so it always reports the id
                    // of the element bound last.
                    it.itemView.setOnClickListener { v: View ->
                        onItemClick(item, v)
                    }
                    // The description is set only when isDebug is true. For example, an id of "42"
                    // yields "targetProperty_42".
                    if (isDebug) {
                        it.itemView.contentDescription = "targetProperty" + "_" + item.id
                    }
                }
            }

            is Exterior -> {
                (holder as? ViewHolder.ExteriorViewHolder)?.let {
                    it.bind(item)
                }
            }

            is InputChips -> {
                (holder as? ViewHolder.ChipViewHolder)?.let { chipHolder ->
                    chipHolder.bind(item, textChangedListener)
                }
            }
        }
    }

    /**
     * The short path is taken only for an option row whose first payload is a SelectionPayload.
     * Every other case falls back to the default, which performs the full bind above.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is ViewHolder.OptionViewHolder) {
            (payloads.getOrNull(0) as? SelectionPayload)?.let {
                holder.bindPayload(it)
                // Returning here skips the full bind, which is safe because the payload is
                // produced only when id and title are unchanged, so the title and click target
                // stay valid.
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun onItemClick(element: Option, view: View) {
        clickListener?.onClick(element.id)
    }

    /**
     * The sealed base lets the adapter declare a single holder type while the binds cast to the
     * concrete kind.
     */
    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class OptionViewHolder(itemView: View) : ViewHolder(itemView) {
            private val view: View = itemView
            private val bindingDelegate =
                LazyViewBindingProperty(OptionBindingFactory())
            /**
             * The binding is created from itemView on first access and then reused for the
             * holder's lifetime.
             */
            private val binding: ViewItemTargetPropertyOptionBinding by bindingDelegate

            /**
             * A full bind sets the icon visibility directly, with no animation, so recycled rows
             * never show a leftover transition.
             */
            fun bind(element: TargetPropertyViewState.Element.Option) {
                with(binding) {
                    labelText.also {
                        element.title.applyTo(it)
                        it.isSelected = element.isSelected
                    }
                    iconImage.also {
                        if (element.isSelected) {
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
            }

            /**
             * Unlike bind, this passes the new selection to animateVisibility for the icon instead
             * of switching visibility directly.
             */
            fun bindPayload(payload: SelectionPayload) {
                with(binding) {
                    labelText.isSelected = payload.isSelected
                    animateVisibility(true, iconImage, payload.isSelected, false)
                }
            }

            class OptionBindingFactory : (RecyclerView.ViewHolder) -> ViewItemTargetPropertyOptionBinding {
                override fun invoke(holder: RecyclerView.ViewHolder): ViewItemTargetPropertyOptionBinding =
                    ViewItemTargetPropertyOptionBinding.bind(holder.itemView)
            }
        }

        class ChipViewHolder(itemView: View) : ViewHolder(itemView) {
            val view: View = itemView

            /**
             * This holds the watcher added by the previous bind, so it can be removed when the row
             * is reused for another element.
             */
            private var textWatcher: TextWatcher? = null

            private val bindingDelegate =
                LazyViewBindingProperty(ChipBindingFactory())
            private val binding: ViewItemTargetPropertyChipBinding by bindingDelegate

            fun bind(
                element: TargetPropertyViewState.Element.InputChips,
                listener: OnTextChangedListener?,
            ) {
                with(binding) {
                    inputEditText.also {
                        it.hint = element.startChip?.toCharSequence(view.context)
                        // minSelected is used as the input type, and maxSelected becomes the
                        // length limit. For example, a maxSelected of 5 stops input after five
                        // characters.
                        it.inputType = element.minSelected
                        it.filters =
                            arrayOf<android.text.InputFilter?>(
                                android.text.InputFilter.LengthFilter(
                                    element.maxSelected
                                )
                            )

                        // The old watcher must go before setText. Otherwise the new text would be
                        // reported under the previous element's id.
                        it.removeTextChangedListener(textWatcher)

                        it.setText(element.selectedValue)
                        // With no listener, no watcher is attached, so edits in this row are not
                        // reported.
                        if (listener != null) {
                            val newTextWatcher = ChipTextWatcher(
                                listener,
                                element
                            )
                            it.addTextChangedListener(newTextWatcher)
                            textWatcher = newTextWatcher
                        }
                    }
                    labelText.also {
                        // The label is shown only when endChip is present; its text is then bound
                        // through TextBinder.
                        if (element.endChip != null) {
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }

                        TextBinder.bind(it, element.endChip)
                    }
                }
            }

            class ChipBindingFactory : (RecyclerView.ViewHolder) -> ViewItemTargetPropertyChipBinding {
                override fun invoke(holder: RecyclerView.ViewHolder): ViewItemTargetPropertyChipBinding =
                    ViewItemTargetPropertyChipBinding.bind(holder.itemView)
            }

            /**
             * The watcher captures one element, so every change is reported with that element's id
             * and the full current text.
             */
            class ChipTextWatcher(
                private val listener: OnTextChangedListener,
                private val element: TargetPropertyViewState.Element.InputChips,
            ) : TextWatcher {

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int,
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    // A null sequence is passed on as null text rather than an empty string.
                    listener.onTextChanged(element.id, sequence?.toString())
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            }
        }

        class ExteriorViewHolder(itemView: View) : ViewHolder(itemView) {
            private val view: View = itemView
            private val bindingDelegate =
                LazyViewBindingProperty(ExteriorBindingFactory())
            private val binding: ViewItemTargetPropertyExteriorBinding by bindingDelegate

            fun bind(element: Exterior) {
                binding.also {
                    // The float resource is read through ResourcesCompat and widened to Double for
                    // floatView.
                    it.floatView.value =
                        ResourcesCompat.getFloat(
                            itemView.context.resources,
                            element.floatValueResourceId
                        ).toDouble()

                    // setText with an Int loads the string resource, so floatIntervalResourceId
                    // must name a string resource.
                    it.valueText.setText(element.floatIntervalResourceId)
                }
            }

            class ExteriorBindingFactory : (RecyclerView.ViewHolder) -> ViewItemTargetPropertyExteriorBinding {
                override fun invoke(holder: RecyclerView.ViewHolder): ViewItemTargetPropertyExteriorBinding =
                    ViewItemTargetPropertyExteriorBinding.bind(holder.itemView)
            }
        }
    }

    interface OnTextChangedListener {
        fun onTextChanged(id: String, text: String?)
    }

    interface OnItemClickListener {
        fun onClick(id: String)
    }

    /**
     * This is the only payload the adapter understands; it carries the option's new selected
     * state.
     */
    data class SelectionPayload(val isSelected: Boolean)

    companion object {
        /**
         * Elements of the same kind count as the same item when their ids match. Their contents are
         * the same only when they are fully equal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TargetPropertyViewState.Element>() {
            // Comparing classes keeps an option and an exterior that share an id from being
            // treated as the same row.
            override fun areItemsTheSame(
                oldItem: TargetPropertyViewState.Element,
                newItem: TargetPropertyViewState.Element,
            ): Boolean = oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TargetPropertyViewState.Element,
                newItem: TargetPropertyViewState.Element,
            ): Boolean =
                oldItem == newItem

            // This path applies only to two options with equal id and title whose selection
            // differs. For example, option "a" going from unselected to selected yields
            // SelectionPayload(true). Any other change falls through to the default payload, which
            // leads to a full rebind.
            override fun getChangePayload(
                oldItem: TargetPropertyViewState.Element,
                newItem: TargetPropertyViewState.Element,
            ): Any? {
                if (oldItem is TargetPropertyViewState.Element.Option &&
                    newItem is TargetPropertyViewState.Element.Option &&
                    oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.isSelected != newItem.isSelected
                ) {
                    return SelectionPayload(newItem.isSelected)
                }
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
