/*
 * Holds the row holders for the filter list, which FilterAdapter creates and binds. Each holder
 * has a create factory that inflates its own layout. bind sets the full content and click
 * handlers, while updateState and updateSelection redraw only the parts that FilterDiffCallback
 * payloads can change. The holders only forward clicks and text edits to the adapter's lambdas and
 * never change row data themselves; new state comes back as a new list. InputViewHolder keeps the
 * TextWatcher it last attached, so that recycling a holder replaces the watcher instead of adding
 * another one.
 */
package ui.salesinfo.filters

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.databinding.ViewSalesInfoFiltersFilterBinding
import com.garvetor.dmarketmobile.databinding.ViewSalesInfoFiltersInputBinding
import com.garvetor.dmarketmobile.databinding.ViewSalesInfoFiltersOptionBinding
import com.garvetor.dmarketmobile.databinding.ViewSalesInfoFiltersTitleBinding
import app.market.model.AttributeKey
import app.market.model.SalesInfoFilterValue
import app.resources3.LayoutIds
import app.resources3.ColorResources
import app.filter2.SalesInfoFiltersViewState.FilterListItem
import ui.applyHintColor
import app.util.bindText

sealed class FilterViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * Has no bind method, which matches FilterAdapter leaving SpaceItem rows unbound.
     */
    class SpaceViewHolder(
        containerView: View,
    ) : FilterViewHolder(containerView) {

        companion object {
            fun create(parent: ViewGroup): SpaceViewHolder {
                return SpaceViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.viewSalesInfoFiltersSpace, parent, false)
                )
            }
        }
    }

    class FilterItemViewHolder(
        private val binding: ViewSalesInfoFiltersFilterBinding,
    ) : FilterViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind, so a recycled row always reports the key
         * of its current element.
         */
        fun bind(element: FilterListItem.FilterItem, onFilterClickListener: (AttributeKey) -> Unit) {
            binding.apply {
                imageView1.setImageResource(element.iconResId)
                textView1.bindText(element.titleTextState)
                textView2.apply {
                    bindText(element.selectedValue)
                    // Visibility is read from the text after bindText runs, so a null or empty
                    // selectedValue hides the second line.
                    isVisible = text.isNullOrEmpty().not()
                }
                itemView.setOnClickListener {
                    onFilterClickListener(element.key)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): FilterItemViewHolder {
                return FilterItemViewHolder(
                    ViewSalesInfoFiltersFilterBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            LayoutIds.viewSalesInfoFiltersFilter,
                            parent,
                            false
                        )
                    )
                )
            }
        }
    }

    class InputViewHolder(
        private val binding: ViewSalesInfoFiltersInputBinding,
    ) : FilterViewHolder(binding.root) {

        /**
         * Holds the watcher attached by the last bind so the next bind can remove it. It is null
         * before the first bind.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(
            element: FilterListItem.InputItem,
            onAddChipClicked: (AttributeKey, String?) -> Unit,
            onChipRemoveClickListener: (AttributeKey, String) -> Unit,
            onInputTextChangeListener: (AttributeKey, Boolean, String?) -> Unit,
        ) {
            binding.apply {
                inputField.apply {
                    hint = element.titleTextState
                        .toCharSequence(inputField.context)
                    inputType = element.inputType
                    // The filters array is replaced as a whole, so any filter set on the field
                    // before is dropped, and input is capped at inputLimit characters.
                    filters = arrayOf(
                        InputFilter.LengthFilter(element.inputLimit)
                    )

                    // The watcher from a previous bind still points at the old element
                    removeTextChangedListener(textWatcher)
                    // The watcher captures this element, so its parentKey and isSingleInput are
                    // the ones reported until the next full bind.
                    val watcher = InputTextWatcher(
                        onInputTextChangeListener = onInputTextChangeListener,
                        element = element
                    )
                    addTextChangedListener(watcher)
                    textWatcher = watcher
                }
                button.apply {
                    // The add button is shown only for multi-value inputs. Single inputs hide it
                    // and take no chips.
                    if (!element.isSingleInput) {
                        isVisible = true
                    } else {
                        isGone = true
                    }
                    setOnClickListener {
                        // Sends the field's current text, which can be null, and leaves the field
                        // unchanged.
                        onAddChipClicked(element.parentKey, inputField.text?.toString())
                    }
                }
                chipsLayout.onChipCloseClickListener = { name ->
                    onChipRemoveClickListener(element.parentKey, name)
                }
            }
            // Runs after the new watcher is attached. Any setText inside updateState therefore
            // fires onTextChanged, which reports the element's value to onInputTextChangeListener.
            updateState(element)
        }

        /**
         * Also called on its own from FilterAdapter for payload updates. Those updates keep the
         * watcher and listeners set by the last full bind.
         */
        fun updateState(
            element: FilterListItem.InputItem,
        ) {
            binding.apply {
                inputLayout.applyHintColor(element.isError)
                inputField.apply {
                    // When isDisableEditTextValueInitialize is true, the text in the field is left
                    // untouched, so what the user has typed is not overwritten by element.value.
                    if (!element.isDisableEditTextValueInitialize) {
                        setText(element.value)
                    }
                }
                labelText.apply {
                    // Both the hint and the label colour follow isError, so the error styling is
                    // driven by one flag.
                    val textColorId = if (element.isError) {
                        ColorResources.colorError
                    } else {
                        ColorResources.colorDefault
                    }
                    setTextColor(ContextCompat.getColor(context, textColorId))
                    // The label shows only when there is a warning, and it is hidden when
                    // warningTextState is null.
                    isVisible = element.warningTextState != null
                    bindText(element.warningTextState)
                }
                chipsLayout.apply {
                    val values = element.values
                    // A null or empty values collection hides the chip row. Otherwise the values
                    // are passed to setValues as a list.
                    if (values.isNullOrEmpty()) {
                        isGone = true
                    } else {
                        isVisible = true
                        setValues(values.toList())
                    }
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): InputViewHolder {
                return InputViewHolder(
                    ViewSalesInfoFiltersInputBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            LayoutIds.viewSalesInfoFiltersInput, parent, false
                        )
                    )
                )
            }
        }

        /**
         * Forwards every text change with the row's parentKey and isSingleInput. beforeTextChanged
         * and afterTextChanged do nothing.
         */
        class InputTextWatcher(
            private val onInputTextChangeListener: (AttributeKey, Boolean, String?) -> Unit,
            private val element: FilterListItem.InputItem,
        ) : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            /**
             * Fires for programmatic setText as well as for typing, so a change reported here may
             * not come from the user.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputTextChangeListener(
                    element.parentKey,
                    element.isSingleInput,
                    s?.toString()
                )
            }

            override fun afterTextChanged(p0: Editable?) {}
        }
    }

    class OptionViewHolder(
        private val binding: ViewSalesInfoFiltersOptionBinding,
    ) : FilterViewHolder(binding.root) {

        fun bind(
            element: FilterListItem.OptionItem,
            onOptionClickListener: (AttributeKey, SalesInfoFilterValue) -> Unit,
        ) {
            binding.apply {
                optionText.bindText(element.titleTextState)
                // A click does not toggle the row locally. The new selection arrives through a new
                // list and a payload, which leads to updateSelection.
                optionText.setOnClickListener {
                    onOptionClickListener(element.parentKey, element.filterValue)
                }
            }
            updateSelection(element)
        }

        fun updateSelection(element: FilterListItem.OptionItem) {
            // Selection is shown only through the View selected state of the whole row.
            itemView.isSelected = element.isSelected
        }

        companion object {
            fun create(parent: ViewGroup): OptionViewHolder {
                return OptionViewHolder(
                    ViewSalesInfoFiltersOptionBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            LayoutIds.viewSalesInfoFiltersOption, parent, false
                        )
                    )
                )
            }
        }
    }

    class TitleViewHolder(
        private val binding: ViewSalesInfoFiltersTitleBinding,
    ) : FilterViewHolder(binding.root) {

        /**
         * Sets only the text; title rows have no listeners.
         */
        fun bind(element: FilterListItem.TitleItem) {
            binding.apply {
                titleText.bindText(element.titleTextState)
            }
        }

        companion object {
            fun create(parent: ViewGroup): TitleViewHolder {
                return TitleViewHolder(
                    ViewSalesInfoFiltersTitleBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            LayoutIds.viewSalesInfoFiltersTitle, parent, false
                        )
                    )
                )
            }
        }
    }
}
