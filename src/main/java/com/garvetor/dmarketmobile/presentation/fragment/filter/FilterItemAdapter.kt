/*
 * Renders the filter screen's flat list of elements in a RecyclerView and sends user actions back
 * through ItemListener. Each element subtype maps to a fixed view type number, a row layout and a
 * view holder. The DiffUtil callback matches elements by id. For range, search, single-choice and
 * sticker rows, and for expand-state flips, it produces a payload that the three-argument
 * onBindViewHolder applies to the existing holder instead of running a full rebind. Holders that
 * own text watchers remove the previous bind's watcher and mute their callbacks with an
 * isListening flag while they write values themselves, so state coming back from the listener does
 * not echo.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.resources3.DefaultValues
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.private_DimenIds
import app.ui3.formatFloatOrInt
import app.util.ClearButtonTextWatcher
import app.util.ClearIconToggle
import app.util.bindText
import app.util.setTextIfChanged
import com.garvetor.dmarketmobile.databinding.ViewItemFilterChoiceBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterLabelBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionExplanationBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionInputBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionInputValueBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionNumericRangeBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionPriceRangeBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionSearchBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterSingleChoiceBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterStickersBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterViewMoreBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Locale
import app.resources3.ColorResources
import app.resources3.SpacingDimens
import stickers.StickerFilterAdapter
import app.filter.label.TextState
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import stickers.StickerListener
import utils.hideKeyboard

/**
 * Items arrive through submitList and are diffed off the main thread by ListAdapter. Listener
 * calls carry element ids, except onRangeValueChanged, which also receives the adapter position
 * captured when the row was bound.
 */
class FilterItemAdapter(
    private val listener: ItemListener
) : ListAdapter<FilterViewState.FilterElement, FilterItemAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    /**
     * These numbers must match the branches of onCreateViewHolder, so change both together.
     * Because this when is an expression with no else branch, any new element subtype stops
     * compilation here until it gets a number.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FilterViewState.FilterElement.SpaceLarge -> 0
            is FilterViewState.FilterElement.SpaceSmall -> 1
            is FilterViewState.FilterElement.Separator -> 2
            is FilterViewState.FilterElement.Option -> 5
            is FilterViewState.FilterElement.PriceRange -> 6
            is FilterViewState.FilterElement.Choice -> 7
            is FilterViewState.FilterElement.SingleChoice -> 11
            is FilterViewState.FilterElement.OptionSearchFilter -> 8
            is FilterViewState.FilterElement.NothingFound -> 9
            is FilterViewState.FilterElement.NumericRange -> 10
            is FilterViewState.FilterElement.OptionExplanation -> 12
            is FilterViewState.FilterElement.Input -> 13
            is FilterViewState.FilterElement.InputValue -> 14
            is FilterViewState.FilterElement.Stickers -> 15
            is FilterViewState.FilterElement.ViewMore -> 16
        }
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView attaches them itself. The
     * large and small space rows share HeaderViewHolder and differ only in layout. Any number this
     * when does not know throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ItemViewHolder.HeaderViewHolder(inflater.inflate(LayoutIds.view_item_filter_space_large, parent, false))

            1 -> ItemViewHolder.HeaderViewHolder(inflater.inflate(LayoutIds.view_item_filter_space_small, parent, false))

            2 -> ItemViewHolder.EmptyViewHolder(inflater.inflate(LayoutIds.view_item_filter_separator, parent, false))

            3 -> ItemViewHolder.LabelViewHolder(inflater.inflate(LayoutIds.view_item_filter_label, parent, false))

            5 -> ItemViewHolder.OptionViewHolder(inflater.inflate(LayoutIds.view_item_filter_option, parent, false))

            6 -> ItemViewHolder.PriceRangeViewHolder(
                inflater.inflate(LayoutIds.view_item_filter_option_price_range, parent, false)
            )

            7 -> ItemViewHolder.ChoiceViewHolder(inflater.inflate(LayoutIds.view_item_filter_choice, parent, false))

            8 -> ItemViewHolder.SearchViewHolder(
                inflater.inflate(LayoutIds.view_item_filter_option_search, parent, false)
            )

            9 -> ItemViewHolder.SpacerViewHolder(
                inflater.inflate(LayoutIds.view_item_filter_nothing_found, parent, false)
            )

            10 -> ItemViewHolder.NumericRangeViewHolder(
                inflater.inflate(
                    LayoutIds.view_item_filter_option_numeric_range,
                    parent,
                    false
                )
            )

            11 -> ItemViewHolder.SingleChoiceViewHolder(
                inflater.inflate(
                    LayoutIds.view_item_filter_single_choice,
                    parent,
                    false
                )
            )

            12 -> ItemViewHolder.ExplanationViewHolder(
                inflater.inflate(
                    LayoutIds.view_item_filter_option_explanation,
                    parent,
                    false
                )
            )

            13 -> ItemViewHolder.InputViewHolder(
                inflater.inflate(LayoutIds.view_item_filter_option_input, parent, false)
            )
            14 -> ItemViewHolder.InputValueViewHolder(
                inflater.inflate(
                    LayoutIds.view_item_filter_option_input_value,
                    parent,
                    false
                )
            )
            15 -> ItemViewHolder.StickersViewHolder(inflater.inflate(LayoutIds.view_item_filter_stickers, parent, false))
            16 -> ItemViewHolder.ViewMoreViewHolder(inflater.inflate(LayoutIds.view_item_filter_view_more, parent, false))

            else -> throw IllegalArgumentException("Unknown item view type: $viewType")
        }
    }

    /**
     * Full bind. Each branch casts the holder with as?, so a holder of the wrong type is skipped
     * instead of throwing. The lambdas read the id from this item, so a recycled holder reports
     * the id of the element it currently shows. Spacers, separators and the nothing-found row
     * carry no data and bind nothing.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FilterViewState.FilterElement.Option -> (holder as? ItemViewHolder.OptionViewHolder)
                ?.bind(item) { listener.onSingleChoiceClicked(item.id) }

            is FilterViewState.FilterElement.NumericRange -> (holder as? ItemViewHolder.NumericRangeViewHolder)?.bind(
                item = item,
                onFocusedListener = { listener.onRangeValueChanged(it, position) },
                changeListener = { itemId, from, to -> listener.onFloatRangeChanged(itemId, from, to) }
            )

            is FilterViewState.FilterElement.PriceRange -> (holder as? ItemViewHolder.PriceRangeViewHolder)?.bind(
                item = item,
                onFocusedListener = { listener.onRangeValueChanged(it, position) },
                changeListener = { from, to -> listener.onPriceRangeChanged(from, to) }
            )

            is FilterViewState.FilterElement.Choice -> (holder as? ItemViewHolder.ChoiceViewHolder)?.bind(
                item = item,
                clickListener = { listener.onChoiceClicked(item.id) },
                expandClickListener = { listener.onChoiceExpandClicked(item.id) }
            )

            is FilterViewState.FilterElement.SingleChoice -> (holder as? ItemViewHolder.SingleChoiceViewHolder)
                ?.bind(item) { listener.onChoiceClicked(item.id) }

            is FilterViewState.FilterElement.OptionExplanation -> (holder as? ItemViewHolder.ExplanationViewHolder)
                ?.bind(item)

            is FilterViewState.FilterElement.Input -> (holder as? ItemViewHolder.InputViewHolder)?.bind(
                item = item,
                onAddClickListener = { itemId, value -> listener.onInputAdded(itemId, value) }
            )

            is FilterViewState.FilterElement.InputValue -> (holder as? ItemViewHolder.InputValueViewHolder)?.bind(
                item = item,
                onRemoveClickListener = { parentId, itemId -> listener.onInputValueRemoved(parentId, itemId) }
            )

            is FilterViewState.FilterElement.OptionSearchFilter -> (holder as? ItemViewHolder.SearchViewHolder)?.bind(
                item = item,
                onFocusedListener = { listener.onRangeValueChanged(it, position) },
                changeListener = { itemId, query -> listener.onSearchChanged(itemId, query) }
            )

            is FilterViewState.FilterElement.NothingFound,
            is FilterViewState.FilterElement.Separator,
            is FilterViewState.FilterElement.SpaceLarge,
            is FilterViewState.FilterElement.SpaceSmall,
            -> Unit

            is FilterViewState.FilterElement.Stickers -> (holder as? ItemViewHolder.StickersViewHolder)?.bind(
                item = item,
                onRemoveClickListener = { itemId, stickerTitle, categoryIndex ->
                    listener.onStickerSelected(
                        itemId,
                        stickerTitle,
                        categoryIndex
                    )
                }
            )

            is FilterViewState.FilterElement.ViewMore -> (holder as? ItemViewHolder.ViewMoreViewHolder)?.bind(
                item = item,
                onClickListener = { listener.onViewMoreClicked(it) }
            )
        }
    }

    /**
     * Partial bind driven by the payload from DIFF_CALLBACK's getChangePayload. Only the first
     * payload in the list is inspected. Each branch updates just the changed part and returns
     * early if the holder is of another type. Without a known payload, super's version runs, and
     * it calls the two-argument onBindViewHolder for a full bind.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (val data = payloads.firstOrNull()) {
            is OptionExpandedStateChangePayload -> {
                val optionHolder = holder as? ItemViewHolder.OptionViewHolder ?: return
                // Here animate mirrors isExpandable. An option without an arrow therefore changes
                // its value text with no layout transition or icon animation.
                optionHolder.updateExpandState(
                    hasArrow = data.data.isExpandable,
                    isExpanded = data.data.isExpanded,
                    selectedTitles = data.data.selectedChildTitlesList,
                    animate = data.data.isExpandable
                )
            }

            is ChoiceExpandedStateChangePayload -> {
                val choiceHolder = holder as? ItemViewHolder.ChoiceViewHolder ?: return
                // The icon always animates here because this payload is only built when isExpanded
                // actually changed.
                choiceHolder.updateExpandIcon(
                    isVisible = data.data.isExpandable,
                    isExpanded = data.data.isExpanded,
                    animate = true
                )
            }

            is PriceRangeChangePayload -> {
                val rangeHolder = holder as? ItemViewHolder.PriceRangeViewHolder ?: return
                // The price text goes through updateValues, which mutes the watchers and defers
                // writing into a field that has focus.
                rangeHolder.updateValues(data.data.fromValue, data.data.toValue)
            }

            is FloatRangeChangePayload -> {
                val rangeHolder = holder as? ItemViewHolder.NumericRangeViewHolder ?: return
                // Only the text fields change here, and the slider only when a field's text
                // changed. Limits, step size and track style set in bind keep their previous
                // values until a full bind.
                rangeHolder.setFieldValues(data.data.fromValue, data.data.toValue)
            }

            is SearchFilterChangePayload -> {
                val rangeHolder = holder as? ItemViewHolder.SearchViewHolder ?: return
                // The query is written with the watcher muted, so it is not reported back as a
                // user edit.
                rangeHolder.updateQuery(data.data.query)
            }

            is SingleChoiceChangePayload -> {
                val choiceHolder = holder as? ItemViewHolder.SingleChoiceViewHolder ?: return
                // Only the switch is updated; the title and click listener stay from the last full
                // bind.
                choiceHolder.updateSelected(data.data.isSelected)
            }

            is StickersPayload -> {
                val stickersHolder = holder as? ItemViewHolder.StickersViewHolder ?: return
                // The sticker list is resubmitted to the adapter that bind already installed. No
                // new adapter is created.
                stickersHolder.updateStickers(data.data)
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Each payload wraps the whole new element, so the partial bind reads fresh values from the
     * payload rather than calling getItem.
     */
    data class FloatRangeChangePayload(
        val data: FilterViewState.FilterElement.NumericRange
    )

    data class PriceRangeChangePayload(
        val data: FilterViewState.FilterElement.PriceRange
    )

    data class SearchFilterChangePayload(
        val data: FilterViewState.FilterElement.OptionSearchFilter
    )

    data class SingleChoiceChangePayload(
        val data: FilterViewState.FilterElement.SingleChoice
    )

    data class StickersPayload(
        val data: FilterViewState.FilterElement.Stickers
    )

    data class OptionExpandedStateChangePayload(
        val data: FilterViewState.FilterElement.Option
    )

    data class ChoiceExpandedStateChangePayload(
        val data: FilterViewState.FilterElement.Choice
    )

    /**
     * Every subclass reads its views through a view binding delegate on itemView. Holders are
     * reused for any item of the same view type, so each bind sets every property it changes, in
     * both branches of any condition.
     */
    sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class LabelViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterLabelBinding::bind)
        }

        /**
         * One row in a checkbox tree. It has a title, a selection icon in arrowIcon, an optional
         * two-colour swatch, and an expand arrow in iconView. The arrow is a separate click target
         * from the rest of the row.
         */
        class ChoiceViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterChoiceBinding::bind)

            /**
             * The animated drawables are created once per holder and restarted on each animated
             * toggle. create can return null, which is why start is called through a safe call.
             */
            private val collapsedIcon = AnimatedVectorDrawableCompat.create(
                itemView.context,
                DrawableRes.avd_arrow_collapse
            )
            private val expandedIcon = AnimatedVectorDrawableCompat.create(
                itemView.context,
                DrawableRes.avd_arrow_expand
            )

            /**
             * This is read lazily on first use. LazyThreadSafetyMode.NONE fits because binding
             * happens on the main thread. With a 16 px step, a level 0 row starts 16 px in and a
             * level 2 row starts 48 px in.
             */
            private val indentStep = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_item_indent)
            }

            fun bind(
                item: FilterViewState.FilterElement.Choice,
                clickListener: () -> Unit,
                expandClickListener: () -> Unit
            ) {
                item.label.applyTo(binding.titleText)
                // A fresh bind shows the static arrow for the current state, with no animation.
                updateExpandIcon(
                    isVisible = item.isExpandable,
                    isExpanded = item.isExpanded,
                    animate = false
                )

                // arrowIcon shows the selection icon resource carried by the element, not an
                // expand arrow.
                binding.arrowIcon.setImageResource(item.selectionIconResId)

                binding.colorView.run {
                    // Visibility is set in both branches, so a recycled holder never keeps a
                    // swatch from a previous row.
                    if (item.colorOptionConfig != null) {
                        setColors(
                            item.colorOptionConfig.color1,
                            item.colorOptionConfig.color2
                        )
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                // This sets the view's selected state, so selector drawables in the layout can
                // reflect it. A tap anywhere outside the arrow goes to clickListener.
                itemView.isSelected = item.isSelected
                itemView.setOnClickListener { clickListener() }

                // Each nesting level shifts the row by one indent step
                itemView.setPadding(
                    indentStep.value * (item.level + 1),
                    itemView.paddingTop,
                    itemView.paddingRight,
                    itemView.paddingBottom
                )
                // Only this icon calls expandClickListener. The row's own click listener handles
                // selection.
                binding.iconView.setOnClickListener {
                    expandClickListener.invoke()
                }
            }

            /**
             * With animate on, the drawable for the target state is set and started, so it plays
             * from the old arrow to the new one. Without animate, the static arrow resource is set
             * directly. Visibility is applied last in either case.
             */
            fun updateExpandIcon(isVisible: Boolean, isExpanded: Boolean, animate: Boolean) {
                binding.iconView.run {
                    if (animate) {
                        val drawable = if (isExpanded) expandedIcon else collapsedIcon
                        setImageDrawable(drawable)
                        drawable?.start()
                    } else {
                        setImageResource(
                            if (isExpanded) {
                                DrawableRes.ic_arrow_expanded
                            } else {
                                DrawableRes.ic_arrow_collapsed
                            }
                        )
                    }
                    visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * A search field above a long choice list. Typed text is reported with the item id. Text
         * written from state goes through updateQuery with isListening off, so it is not reported
         * back.
         */
        class SearchViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionSearchBinding::bind)

            /**
             * This is false only inside updateQuery, and every watcher checks it before reporting.
             */
            private var isListening = true
            /**
             * The watcher added by the last bind. It is kept so it can be removed before a new one
             * captures the new item.
             */
            private var textWatcher: TextWatcher? = null

            fun bind(
                item: FilterViewState.FilterElement.OptionSearchFilter,
                onFocusedListener: (String) -> Unit,
                changeListener: (String, String) -> Unit
            ) {
                // The old watcher is still attached at this point, but isListening mutes it during
                // the write.
                updateQuery(item.query)
                with(binding.searchEditText) {
                    // The start drawable is fetched on every bind, and a missing resource throws
                    // NullPointerException.
                    val imageStart =
                        ContextCompat.getDrawable(context, DrawableRes.ic_search_start)
                            ?: throw NullPointerException("Resource not found")
                    val clearIconToggle = ClearIconToggle(this, imageStart)
                    clearIconToggle()

                    // The tag marks that the clear-button watcher is already attached
                    if (tag == null) {
                        val clearButtonTextWatcher =
                            ClearButtonTextWatcher(clearIconToggle)
                        addTextChangedListener(clearButtonTextWatcher)
                        // The view's tag holds the clear-button watcher and doubles as the
                        // attached flag, so this field's tag must not be used for anything else.
                        tag = clearButtonTextWatcher
                    }

                    // The same field is passed both as the view that is measured and as the text
                    // that is cleared. The false argument keeps the keyboard shown after clearing.
                    // The touch listener is replaced on every bind, so it always uses this bind's
                    // toggle.
                    setOnTouchListener(
                        ClearTextTouchListener(
                            this,
                            this,
                            clearIconToggle,
                            false
                        )
                    )

                    // This replaces any earlier focus listener and reports this bind's item id
                    // when the field gains focus.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) onFocusedListener(item.id)
                    }
                    // Without this removal, a recycled field would also report edits under the
                    // previous item's id.
                    textWatcher?.let { removeTextChangedListener(it) }
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) = Unit

                        // Reports the whole text after each edit, including an empty string after
                        // clearing.
                        override fun afterTextChanged(editable: Editable?) {
                            if (isListening) changeListener(item.id, editable.toString())
                        }
                    }
                    addTextChangedListener(watcher)
                    textWatcher = watcher
                }
            }

            /**
             * The flag is reset right after the write, so later user typing is reported again.
             */
            fun updateQuery(query: String) {
                isListening = false
                binding.searchEditText.setTextIfChanged(query)
                isListening = true
            }
        }

        class ExplanationViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionExplanationBinding::bind)

            fun bind(item: FilterViewState.FilterElement.OptionExplanation) {
                binding.explanationText.bindText(item.label)
            }
        }

        /**
         * A free-text entry with an add button. The Done key and the button both send the current
         * text with the item id and then empty the field. The text is sent even when it is empty.
         */
        class InputViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionInputBinding::bind)

            fun bind(
                item: FilterViewState.FilterElement.Input,
                onAddClickListener: (String, String) -> Unit
            ) {
                binding.run {
                    inputField.run {
                        hint = item.placeholder
                        inputType = item.inputType
                        // Each bind replaces the filter array with a single LengthFilter. With a
                        // limit of 100, input past 100 characters is cut off.
                        filters = arrayOf(InputFilter.LengthFilter(item.inputLimit))

                        // Returning false leaves the IME's default handling of the action in
                        // place. setText(null) empties the field after the text has been sent.
                        setOnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                onAddClickListener(item.id, inputField.text.toString())
                                inputField.setText(null)
                            }
                            false
                        }
                    }
                    actionButton.setOnClickListener {
                        onAddClickListener(item.id, inputField.text.toString())
                        inputField.setText(null)
                    }
                }
            }
        }

        /**
         * One value that was added under an input. The remove button sends both the parent input's
         * id and this value's id, so the receiver knows which list the value leaves.
         */
        class InputValueViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionInputValueBinding::bind)

            fun bind(
                item: FilterViewState.FilterElement.InputValue,
                onRemoveClickListener: (String, String) -> Unit
            ) {
                binding.run {
                    valueText.text = item.value
                    actionButton.setOnClickListener {
                        onRemoveClickListener(item.parentId, item.id)
                    }
                }
            }
        }

        /**
         * These three holders are rows without data; they only hold their inflated layout.
         */
        class HeaderViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView)

        class EmptyViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView)

        class SpacerViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView)

        /**
         * The header row of a filter section. When level is above 0, it takes the nested look: a
         * nested background tint, an indent, and a smaller title that is not all caps. At level 0
         * it takes the top-level look, with vertical padding and an all-caps title.
         */
        class OptionViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionBinding::bind)
            /**
             * Each lazy lookup below runs once per holder, on first use, and the result is reused
             * for every item that holder shows.
             */
            private val normalBackgroundTint = lazy(LazyThreadSafetyMode.NONE) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, ColorResources.filter_item_background)
                )
            }
            private val expandedBackgroundTint = lazy(LazyThreadSafetyMode.NONE) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, DefaultValues.filter_nested_background)
                )
            }
            private val collapsedPadding = lazy(LazyThreadSafetyMode.NONE) {
                // This reads the same dimension as expandedHorizontalPadding, but it is applied to
                // the container's sides in the top-level look, while the other goes on the root's
                // sides in the nested look.
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_item_horizontal_padding)
            }
            private val expandedPadding = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_item_indent)
            }
            private val expandedHorizontalPadding = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_item_horizontal_padding)
            }
            private val collapsedVerticalPadding = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_option_vertical_padding)
            }
            private val expandedTextColor = lazy(LazyThreadSafetyMode.NONE) {
                ContextCompat.getColor(itemView.context, ColorResources.filter_sub_option_title)
            }
            private val expandedTextSize = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(SpacingDimens.sub_option_title_text_size)
            }
            private val collapsedTextSize = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(SpacingDimens.option_title_text_size)
            }
            private val collapsedTextColor = lazy(LazyThreadSafetyMode.NONE) {
                ContextCompat.getColor(itemView.context, ColorResources.filter_option_title)
            }
            private val collapsedIcon = lazy(LazyThreadSafetyMode.NONE) {
                AnimatedVectorDrawableCompat.create(
                    itemView.context,
                    DrawableRes.avd_arrow_collapse
                )
            }
            private val expandedIcon = lazy(LazyThreadSafetyMode.NONE) {
                AnimatedVectorDrawableCompat.create(
                    itemView.context,
                    DrawableRes.avd_arrow_expand
                )
            }

            fun bind(
                item: FilterViewState.FilterElement.Option,
                clickListener: () -> Unit
            ) {
                // Both branches set the root padding, the container padding, the tint, the text
                // size, the colour and the caps flag. A holder recycled from the other level
                // therefore keeps none of them.
                if (item.level > 0) {
                    binding.containerLayout.backgroundTintList = expandedBackgroundTint.value
                    binding.root.setPadding(
                        expandedHorizontalPadding.value,
                        0,
                        expandedHorizontalPadding.value,
                        0
                    )
                    binding.containerLayout.setPadding(
                        expandedPadding.value,
                        binding.containerLayout.paddingTop,
                        0,
                        binding.containerLayout.paddingBottom
                    )
                    binding.titleText.run {
                        // The unit is COMPLEX_UNIT_PX because getDimensionPixelSize already
                        // returns pixels. The default SP unit would scale the size a second time.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            expandedTextSize.value.toFloat()
                        )
                        setTextColor(expandedTextColor.value)
                        isAllCaps = false
                    }
                } else {
                    binding.containerLayout.backgroundTintList = normalBackgroundTint.value
                    binding.root.setPadding(0, collapsedVerticalPadding.value, 0, collapsedVerticalPadding.value)
                    binding.containerLayout.setPadding(
                        collapsedPadding.value,
                        binding.containerLayout.paddingTop,
                        collapsedPadding.value,
                        binding.containerLayout.paddingBottom
                    )
                    binding.titleText.run {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            collapsedTextSize.value.toFloat()
                        )
                        setTextColor(collapsedTextColor.value)
                        isAllCaps = true
                    }
                }

                item.label.applyTo(binding.titleText)

                // The "new" badge is shown only for elements flagged isNew and is hidden
                // otherwise.
                binding.labelNew.root.visibility = if (item.isNew) View.VISIBLE else View.GONE

                // A full bind jumps straight to the current state. Only payload updates animate.
                updateExpandState(
                    hasArrow = item.isExpandable,
                    isExpanded = item.isExpanded,
                    selectedTitles = item.selectedChildTitlesList,
                    animate = false
                )
                // This replaces the previous click listener, so the lambda calls the listener with
                // this item's id.
                itemView.setOnClickListener { clickListener() }
            }

            /**
             * Shows the comma-joined titles of the selected children under the header, but only
             * while the section is collapsed. With animate on, a 100 ms AutoTransition runs on the
             * container so the value text appears or disappears smoothly, and the arrow plays its
             * animation.
             */
            fun updateExpandState(
                hasArrow: Boolean,
                isExpanded: Boolean,
                selectedTitles: List<TextState>?,
                animate: Boolean
            ) {
                binding.containerLayout.run {
                    if (animate) {
                        val transition: Transition = androidx.transition.AutoTransition().apply {
                            duration = 100
                        }
                        TransitionManager.beginDelayedTransition(this, transition)
                    }
                }
                binding.valueText.run {
                    // For example, if the section is collapsed with selected titles "red" and
                    // "blue", the text reads "Red, blue". If the section is expanded or the list
                    // is null or empty, the view is gone.
                    visibility = if (!isExpanded && !selectedTitles.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    @Suppress("NAME_SHADOWING")
                    val selectedTitles = selectedTitles?.joinToString(", ") { it.toCharSequence(context) }
                        ?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                    text = selectedTitles
                }
                binding.iconView.run {
                    // A row without an arrow always gets the leaf icon, even when animate is true.
                    // Static arrows are used on full binds.
                    if (hasArrow && animate) {
                        val drawable = if (isExpanded) expandedIcon.value else collapsedIcon.value
                        setImageDrawable(drawable)
                        drawable?.start()
                    } else {
                        setImageResource(
                            when {
                                !hasArrow -> DrawableRes.ic_option_leaf
                                isExpanded -> DrawableRes.ic_arrow_expanded
                                else -> DrawableRes.ic_arrow_collapsed
                            }
                        )
                    }
                }
            }
        }

        /**
         * A numeric range row with two text fields, a range slider and an optional strip of step
         * titles. Typing in a field reports both texts through changeListener. Dragging the slider
         * writes both fields, and their watchers then report the pair. Values coming back from
         * state are written by setFieldValues with the watchers muted.
         */
        class NumericRangeViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionNumericRangeBinding::bind)
            private val normalTint = lazy(LazyThreadSafetyMode.NONE) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, ColorResources.filter_item_background)
                )
            }
            private val expandedTint = lazy(LazyThreadSafetyMode.NONE) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, DefaultValues.filter_nested_background)
                )
            }
            private val horizontalPadding = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_item_indent)
            }
            private val verticalPadding = lazy(LazyThreadSafetyMode.NONE) {
                itemView.resources.getDimensionPixelSize(private_DimenIds.filter_item_vertical_padding)
            }

            /**
             * This is false only while setFieldValues writes the fields, and both watchers check
             * it before reporting.
             */
            private var isListening = true
            private var fromWatcher: TextWatcher? = null
            private var toWatcher: TextWatcher? = null

            fun bind(
                item: FilterViewState.FilterElement.NumericRange,
                onFocusedListener: (String) -> Unit,
                changeListener: (String, String, String) -> Unit
            ) {
                with(binding.root.context) {
                    // TYPE_NULL is 0, so an integer range keeps plain TYPE_CLASS_NUMBER, while a
                    // decimal range adds the decimal flag.
                    @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
                    var inputType = InputType.TYPE_CLASS_NUMBER
                    inputType =
                        inputType or if (item.isDecimal) InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_NULL

                    binding.root.run {
                        // Both branches set the tint and all four paddings, so nothing carries
                        // over from a holder used at the other level.
                        if (item.level > 0) {
                            backgroundTintList = expandedTint.value
                            setPadding(
                                horizontalPadding.value,
                                verticalPadding.value,
                                horizontalPadding.value,
                                verticalPadding.value
                            )
                        } else {
                            backgroundTintList = normalTint.value
                            setPadding(0, 0, 0, 0)
                        }
                    }

                    // The title is hidden when the element has no title state.
                    binding.titleText.run {
                        val titleText = item.titleTextState
                        visibility =
                            if (titleText != null) View.VISIBLE else View.GONE
                        bindText(titleText)
                    }

                    // barrierFlow is shown only when typed input is enabled for this range.
                    binding.barrierFlow.isVisible = item.isInputEnabled

                    binding.minInputLayout.run {
                        prefixText = item.prefixText
                        suffixText = item.suffixText
                    }
                    binding.maxInputLayout.run {
                        prefixText = item.prefixText
                        suffixText = item.suffixText
                    }

                    // These focus listeners report this item's id. setFieldValues may later swap a
                    // focused field's listener for a one-shot one.
                    binding.minEditText.run {
                        setInputType(inputType)
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) onFocusedListener(item.id)
                        }
                    }
                    binding.maxEditText.run {
                        setInputType(inputType)
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) onFocusedListener(item.id)
                        }
                    }

                    // The fields are filled only when they are shown. With input disabled, the
                    // slider alone shows the values.
                    if (item.isInputEnabled) {
                        setFieldValues(item.fromValue, item.toValue)
                    }

                    // The previous item's watcher is removed, so edits are not reported under two
                    // ids.
                    fromWatcher?.let { binding.minEditText.removeTextChangedListener(it) }
                    val minWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) = Unit

                        // Each field's watcher sends both bounds and reads the other field's
                        // current text. For example, typing "5" into min while max shows "100"
                        // sends ("5", "100").
                        override fun afterTextChanged(editable: Editable?) {
                            if (isListening) {
                                changeListener(
                                    item.id,
                                    editable.toString(),
                                    binding.maxEditText.text.toString()
                                )
                            }
                        }
                    }
                    binding.minEditText.addTextChangedListener(minWatcher)
                    fromWatcher = minWatcher

                    toWatcher?.let { binding.maxEditText.removeTextChangedListener(it) }
                    val maxWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) = Unit

                        override fun afterTextChanged(editable: Editable?) {
                            if (isListening) {
                                changeListener(
                                    item.id,
                                    binding.minEditText.text.toString(),
                                    editable.toString()
                                )
                            }
                        }
                    }
                    binding.maxEditText.addTextChangedListener(maxWatcher)
                    toWatcher = maxWatcher

                    val rangeSlider = binding.rangeSlider
                    // The previous bind's listener goes first, so only this item's one writes the fields.
                    rangeSlider.clearOnChangeListeners()

                    // The limits are updated before setSliderValues, so the values set below are
                    // placed within this item's range and not the previous item's.
                    if (rangeSlider.valueFrom != item.minValue) {
                        rangeSlider.valueFrom = item.minValue
                    }
                    if (rangeSlider.valueTo != item.maxValue) {
                        rangeSlider.valueTo = item.maxValue
                    }

                    // A step of 0 makes the slider continuous for decimal ranges. A step of 1
                    // snaps integer ranges to whole numbers.
                    rangeSlider.stepSize = if (item.isDecimal) 0F else 1F
                    val stepTitles = item.stepTitles
                    // Null step titles are shown as empty strings, and the strip is hidden when
                    // there are no titles.
                    if (!stepTitles.isNullOrEmpty()) {
                        binding.rangeSliderSteps.visibility = View.VISIBLE
                        binding.rangeSliderSteps.setSteps(stepTitles.map { it?.toCharSequence(this) ?: "" })
                    } else {
                        binding.rangeSliderSteps.visibility = View.GONE
                    }
                    // The values are set after the listeners were cleared and before the new one
                    // is added, so this placement does not rewrite the text fields.
                    setSliderValues(item.fromValue, item.toValue)
                    // Dragging writes the first and last slider values into the min and max
                    // fields. isListening is true at that moment, so the field watchers pass the
                    // new pair to changeListener.
                    rangeSlider.addOnChangeListener { slider, _, _ ->
                        binding.minEditText.setTextIfChanged(
                            slider.values.first().formatFloatOrInt(!item.isDecimal)
                        )
                        binding.maxEditText.setTextIfChanged(
                            slider.values.last().formatFloatOrInt(!item.isDecimal)
                        )
                    }

                    // StepTrack and Float make the slider's own track transparent and show an
                    // overlay instead: the gradient view set from the two step values, or
                    // overallFloatView. Default restores the themed track colours, which a holder
                    // recycled from another mode needs.
                    when (val config = item.trackConfig) {
                        is FilterViewState.FilterElement.NumericRange.TrackConfig.StepTrack -> {
                            rangeSlider.trackInactiveTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                            rangeSlider.trackActiveTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                            binding.viewTopGradientView.setGradient(
                                config.firstValue,
                                config.secondValue
                            )

                            binding.overallFloatView.isVisible = false
                            binding.viewTopGradientView.isVisible = true
                        }
                        FilterViewState.FilterElement.NumericRange.TrackConfig.Float -> {
                            rangeSlider.trackInactiveTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                            rangeSlider.trackActiveTintList = ColorStateList.valueOf(Color.TRANSPARENT)

                            binding.overallFloatView.isVisible = true
                            binding.viewTopGradientView.isVisible = false
                        }
                        FilterViewState.FilterElement.NumericRange.TrackConfig.Default -> {
                            rangeSlider.trackInactiveTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(this, ColorResources.slider_track_inactive)
                            )
                            rangeSlider.trackActiveTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(this, ColorResources.slider_track_active)
                            )
                            binding.overallFloatView.isVisible = false
                            binding.viewTopGradientView.isVisible = false
                        }
                    }
                }
            }

            /**
             * A field that has focus is not overwritten while the user is typing. Its focus
             * listener is instead swapped for one that, when a visible field loses focus, sets the
             * slider and the field to these values and then removes itself. Unfocused fields are
             * written directly. The slider moves now only when neither field has focus and at
             * least one field's text changed.
             */
            fun setFieldValues(fromValue: String, toValue: String) {
                isListening = false

                val minVaue = binding.minEditText
                val maxValue = binding.maxEditText

                val fromHasFocus = minVaue.isFocused
                val toHasFocus = maxValue.isFocused

                // These hold setTextIfChanged's results, and they decide below whether the slider
                // is moved.
                var fromHasChanged = false
                var toHasChanged = false

                // A focused field is updated only once the user leaves it
                if (!fromHasFocus) {
                    fromHasChanged = minVaue.setTextIfChanged(fromValue)
                } else {
                    minVaue.setOnFocusChangeListener { view, hasFocus ->
                        if (view.isVisible && !hasFocus) {
                            setSliderValues(fromValue, toValue)
                            minVaue.setTextIfChanged(fromValue)

                            minVaue.onFocusChangeListener = null
                        }
                    }
                }

                if (!toHasFocus) {
                    toHasChanged = maxValue.setTextIfChanged(toValue)
                } else {
                    maxValue.setOnFocusChangeListener { view, hasFocus ->
                        if (view.isVisible && !hasFocus) {
                            setSliderValues(fromValue, toValue)
                            maxValue.setTextIfChanged(toValue)

                            maxValue.onFocusChangeListener = null
                        }
                    }
                }

                // For example, if min has focus, the slider waits for focus to leave. If neither
                // field has focus and only max went from "80" to "90", the slider is set to the
                // new pair.
                if (!fromHasFocus && !toHasFocus && (fromHasChanged || toHasChanged)) {
                    setSliderValues(fromValue, toValue)
                }

                isListening = true
            }

            /**
             * If either text is not a number, such as an empty field or "1,5", the slider stays as
             * it was.
             */
            private fun setSliderValues(fromValue: String, toValue: String) {
                binding.rangeSlider.run {
                    val from = fromValue.toFloatOrNull() ?: return
                    val to = toValue.toFloatOrNull() ?: return
                    setValues(from, to)
                }
            }
        }

        /**
         * Two price fields sharing a prefix. They use the same muted-watcher and deferred-focus
         * scheme as the numeric range, but there is no slider, and changeListener receives only
         * the two texts, without an id.
         */
        class PriceRangeViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterOptionPriceRangeBinding::bind)

            private var isListening = true
            private var fromWatcher: TextWatcher? = null
            private var toWatcher: TextWatcher? = null

            fun bind(
                item: FilterViewState.FilterElement.PriceRange,
                onFocusedListener: (String) -> Unit,
                changeListener: (String, String) -> Unit
            ) {
                val priceRangePrefix = item.valuePrefix

                binding.minEditText.setPrefix(priceRangePrefix)
                binding.maxEditText.setPrefix(priceRangePrefix)

                val minEditText = binding.minEditText
                val maxEditText = binding.maxEditText

                // A field gaining focus reports this item's id together with the position captured
                // in the adapter's bind.
                minEditText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) onFocusedListener(item.id)
                }
                maxEditText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) onFocusedListener(item.id)
                }

                // The values are written before the new watchers exist. The previous watchers are
                // still attached during the write but are muted.
                updateValues(item.fromValue, item.toValue)

                fromWatcher?.let { minEditText.removeTextChangedListener(it) }
                val minWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = Unit

                    // Each watcher sends both texts, reading the other field as it currently
                    // stands.
                    override fun afterTextChanged(editable: Editable?) {
                        if (isListening) {
                            changeListener(
                                editable.toString(),
                                maxEditText.text.toString()
                            )
                        }
                    }
                }
                minEditText.addTextChangedListener(minWatcher)
                fromWatcher = minWatcher

                toWatcher?.let { maxEditText.removeTextChangedListener(it) }
                val maxWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = Unit

                    override fun afterTextChanged(editable: Editable?) {
                        if (isListening) {
                            changeListener(
                                minEditText.text.toString(),
                                editable.toString()
                            )
                        }
                    }
                }
                maxEditText.addTextChangedListener(maxWatcher)
                toWatcher = maxWatcher
            }

            /**
             * A focused field keeps the user's text. The new value is written only when focus
             * leaves it, and then the one-shot listener removes itself. An unfocused field is
             * written immediately while muted.
             */
            fun updateValues(fromValue: String, toValue: String) {
                isListening = false

                val minVaue = binding.minEditText
                if (!minVaue.isFocused) {
                    minVaue.setTextIfChanged(fromValue)
                } else {
                    minVaue.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            minVaue.setTextIfChanged(fromValue)
                            minVaue.onFocusChangeListener = null
                        }
                    }
                }

                val maxValue = binding.maxEditText
                if (!maxValue.isFocused) {
                    maxValue.setTextIfChanged(toValue)
                } else {
                    maxValue.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            maxValue.setTextIfChanged(toValue)
                            maxValue.onFocusChangeListener = null
                        }
                    }
                }

                isListening = true
            }
        }

        /**
         * Hosts a nested list of sticker slots. bind installs a new StickerFilterAdapter wired to
         * this item through StickerCallbackAdapter. Payload updates only resubmit the list to the
         * adapter that is already installed.
         */
        class StickersViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterStickersBinding::bind)

            fun bind(
                item: FilterViewState.FilterElement.Stickers,
                onRemoveClickListener: (String, String, Int) -> Unit
            ) {
                // A new adapter on each full bind means the slot callbacks always carry this
                // element's id.
                binding.stickersList.adapter =
                    StickerFilterAdapter(
                        StickerCallbackAdapter(
                            onRemoveClickListener,
                            item
                        )
                    )
                updateStickers(item)
            }

            /**
             * The safe cast skips the submit when the list has no StickerFilterAdapter yet.
             */
            fun updateStickers(item: FilterViewState.FilterElement.Stickers) {
                (binding.stickersList.adapter as? StickerFilterAdapter)?.submitList(item.stickersList)
            }
        }

        class ViewMoreViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterViewMoreBinding::bind)

            /**
             * Only the text view is clickable, and the click reports the element's id.
             */
            fun bind(
                item: FilterViewState.FilterElement.ViewMore,
                onClickListener: (String) -> Unit
            ) {
                binding.viewMoreText.run {
                    bindText(item.label)
                    setOnClickListener { onClickListener(item.id) }
                }
            }
        }

        class SingleChoiceViewHolder(
            containerView: View
        ) : ItemViewHolder(containerView) {
            private val binding by viewBinding(ViewItemFilterSingleChoiceBinding::bind)

            /**
             * A row with a switch. A tap on the row reports the choice. The switch's checked state
             * comes only from the item, both on bind and on payload updates.
             */
            fun bind(
                item: FilterViewState.FilterElement.SingleChoice,
                clickListener: () -> Unit
            ) {
                binding.titleText.run {
                    bindText(item.label)
                }

                itemView.setOnClickListener {
                    clickListener()
                }

                updateSelected(item.isSelected)
            }

            fun updateSelected(isSelected: Boolean) {
                binding.switchControl.isChecked = isSelected
            }
        }
    }

    /**
     * Callbacks from the rows, keyed by element ids. Range and search rows call
     * onRangeValueChanged when one of their fields gains focus.
     */
    interface ItemListener {
        fun onSingleChoiceClicked(id: String)

        fun onChoiceClicked(id: String)

        fun onChoiceExpandClicked(id: String)

        fun onSearchChanged(id: String, query: String)

        fun onPriceRangeChanged(fromValue: String, toValue: String)

        /**
         * position is the adapter position at the time the row was bound.
         */
        fun onRangeValueChanged(
            id: String,
            position: Int
        )

        fun onFloatRangeChanged(id: String, fromValue: String, toValue: String)

        fun onInputAdded(id: String, field: String)

        fun onInputValueRemoved(parentId: String, id: String)

        fun onStickerSelected(id: String, stickerTitle: String, categoryIndex: Int)

        fun onViewMoreClicked(id: String)
    }

    companion object {
        /**
         * Items with the same id are the same row. Contents are compared by equality, except for
         * range and search rows, as noted below.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterViewState.FilterElement>() {
            override fun areContentsTheSame(
                oldItem: FilterViewState.FilterElement,
                newItem: FilterViewState.FilterElement
            ): Boolean {
                // Range and search items are always rebound through a payload
                return if (oldItem is FilterViewState.FilterElement.NumericRange && newItem is FilterViewState.FilterElement.NumericRange ||
                    oldItem is FilterViewState.FilterElement.PriceRange && newItem is FilterViewState.FilterElement.PriceRange ||
                    oldItem is FilterViewState.FilterElement.OptionSearchFilter && newItem is FilterViewState.FilterElement.OptionSearchFilter
                ) {
                    false
                } else {
                    oldItem == newItem
                }
            }

            override fun areItemsTheSame(
                oldItem: FilterViewState.FilterElement,
                newItem: FilterViewState.FilterElement
            ): Boolean {
                return oldItem.id == newItem.id
            }

            // This is called only for items whose ids match and whose contents differ. Option and
            // Choice get a payload only when their expanded flag changed. For them any other
            // difference falls to super, which returns null and causes a full rebind. For example,
            // an Option whose title changed but whose expanded flag did not is rebound in full.
            // Range, search, single-choice and sticker rows always get their payload.
            override fun getChangePayload(
                oldItem: FilterViewState.FilterElement,
                newItem: FilterViewState.FilterElement
            ): Any? {
                return when {
                    oldItem is FilterViewState.FilterElement.Option && newItem is FilterViewState.FilterElement.Option
                            && oldItem.isExpanded != newItem.isExpanded -> OptionExpandedStateChangePayload(newItem)

                    oldItem is FilterViewState.FilterElement.Choice && newItem is FilterViewState.FilterElement.Choice
                            && oldItem.isExpanded != newItem.isExpanded -> ChoiceExpandedStateChangePayload(newItem)

                    oldItem is FilterViewState.FilterElement.NumericRange && newItem is FilterViewState.FilterElement.NumericRange -> FloatRangeChangePayload(
                        newItem
                    )

                    oldItem is FilterViewState.FilterElement.PriceRange && newItem is FilterViewState.FilterElement.PriceRange -> PriceRangeChangePayload(
                        newItem
                    )

                    oldItem is FilterViewState.FilterElement.OptionSearchFilter && newItem is FilterViewState.FilterElement.OptionSearchFilter -> SearchFilterChangePayload(
                        newItem
                    )

                    oldItem is FilterViewState.FilterElement.SingleChoice && newItem is FilterViewState.FilterElement.SingleChoice -> SingleChoiceChangePayload(
                        newItem
                    )

                    oldItem is FilterViewState.FilterElement.Stickers && newItem is FilterViewState.FilterElement.Stickers -> StickersPayload(
                        newItem
                    )

                    else -> super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    /**
     * Each of these maps a holder to the generated binding for its itemView, one per row layout.
     * The generated bind only looks up existing child views and does not inflate anything.
     */
    class StickersBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterStickersBinding.bind(viewHolder.itemView)
    }

    class PriceRangeBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionPriceRangeBinding.bind(viewHolder.itemView)
    }

    class NumericRangeBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionNumericRangeBinding.bind(viewHolder.itemView)
    }

    class SingleChoiceBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterSingleChoiceBinding.bind(viewHolder.itemView)
    }

    class ViewMoreBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterViewMoreBinding.bind(viewHolder.itemView)
    }

    class OptionBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionBinding.bind(viewHolder.itemView)
    }

    class LabelBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterLabelBinding.bind(viewHolder.itemView)
    }

    class InputBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionInputBinding.bind(viewHolder.itemView)
    }

    class InputValueBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionInputValueBinding.bind(viewHolder.itemView)
    }

    class SearchBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionSearchBinding.bind(viewHolder.itemView)
    }

    class ChoiceBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterChoiceBinding.bind(viewHolder.itemView)
    }

    class ExplanationBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionExplanationBinding.bind(viewHolder.itemView)
    }

    /**
     * Makes the area of the right compound drawable act as a clear button. A touch there on
     * non-empty text is consumed. On ACTION_UP the text is cleared, onClear runs, and the keyboard
     * is hidden if requested. Every other touch returns false and reaches the view's normal
     * handling.
     */
    class ClearTextTouchListener(
        private val textView: TextView,
        private val editText: EditText,
        private val onClear: () -> Unit,
        private val hideKeyboard: Boolean,
    ) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (view is TextView) {
                // Touches at or beyond the right padding hit the clear icon.
                val rightDrawableRect = view.width - view.totalPaddingRight
                // For example, on a 300 px wide field with 48 px of total right padding, touches
                // at x of 252 or more hit the clear zone.
                if (view.text.isNotEmpty() && event.x >= rightDrawableRect) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        editText.text.clear()
                        onClear.invoke()
                        if (hideKeyboard) editText.context.hideKeyboard(editText)
                    }
                    // Returning true for every event in the zone, not just ACTION_UP, keeps the
                    // field's own touch handling away from that gesture.
                    return true
                }
            }
            return false
        }
    }

    /**
     * Turns a slot tap in the nested sticker list into the three-argument callback. It passes the
     * stickers element's id, the slot's item id and the position. The sticker title is not passed
     * on.
     */
    class StickerCallbackAdapter(
        private val onSelected: (filterId: String, choiceId: String, value: Int) -> Unit,
        private val stickers: FilterViewState.FilterElement.Stickers,
    ) : StickerListener {
        override fun onStickerSelected(itemId: String, stickerTitle: String, position: Int) {
            onSelected.invoke(stickers.id, itemId, position)
        }

        override fun onStickerRemoved(itemId: String, stickerTitle: String, position: Int) {
        }
    }
}
