/*
 * Binds one sell-offer row: item info labels, an expandable details panel, a sell-type chooser
 * popup and two money inputs for selling price and income. bind sets up the whole row and then
 * calls bindDetails, while bindPayload reruns only bindDetails for partial updates. The input text
 * watchers write typed values back into the SellItemElement and forward them to ItemListener, so
 * the element keeps the current input state across rebinds. The watcher fields and focusEnabled
 * are shared state: they let a recycled holder detach the previous item's callbacks and move focus
 * without reporting it as a user focus.
 */
package app.list

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.animation.animateRotationFromTo
import app.animation.animateVisibility
import app.deposit.SellItemsViewState
import app.filter.label.TextState
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ui.widget.PopupMenuView
import app.ui3.DecimalInputFilter
import ui.applyHintColor
import app.ui3.showMessagePopup
import ui.showPopup
import app.util.setDrawables
import app.util.syncCurrencyText
import com.garvetor.dmarketmobile.databinding.ViewItemSellOfferBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.google.android.material.textfield.TextInputLayout
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class SellOfferViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * The binding is created on first access from itemView through BindingFactory, so the first
     * use of binding in init triggers it.
     */
    private val bindingLazy = LazyViewBindingProperty(BindingFactory())
    private val binding by bindingLazy
    /**
     * Each field keeps the watcher added in the last bindDetails call, so the next bind can remove
     * it before attaching a new one for the new item.
     */
    private var priceTextWatcher: TextWatcher? = null
    private var feeTextWatcher: TextWatcher? = null
    // Suppresses the focus callbacks while the focus is moved programmatically
    private var focusEnabled: Boolean = false

    init {
        // Both inputs get the same filter array, so they accept the same decimal format and the
        // same upper limit.
        val filters = arrayOf<InputFilter>(DecimalInputFilter(CurrencyType.USD, 999999999L))
        binding.priceInput.filters = filters
        binding.quantityInput.filters = filters
        // Focus reporting stays off until init has finished configuring the inputs.
        focusEnabled = true
    }

    fun bind(item: SellItemsViewState.SellItemElement, listener: ItemListener?) {
        // Returning true consumes every touch on the container, so tapping the row background only
        // hides the keyboard.
        binding.container.setOnTouchListener { _, _ ->
            listener?.hideKeyboard()
            true
        }
        binding.itemView.setState(item.itemViewState)

        binding.maxText.run {
            text = item.title

            setOnClickListener {
                listener?.onTitleClick(item.id, item.title)
            }
        }

        binding.image.run {
            // Both branches set the listener, so a recycled holder never keeps the remove action
            // of an earlier item.
            if (item.isRemoveButtonVisible) {
                setOnClickListener {
                    listener?.onRemoveClick(item.id)
                }
                isVisible = true
            } else {
                setOnClickListener(null)
                isVisible = false
            }
        }

        bindDetails(item, listener)

        binding.offerExteriorLabelTextView.run {
            isVisible = item.exterior != null
        }
        binding.subtitleText.run {
            text = item.exterior
            isVisible = item.exterior != null
        }
        binding.offerRarityLabelTextView.run {
            isVisible = item.rarity != null
        }
        binding.totalText.run {
            text = item.rarity
            isVisible = item.rarity != null
        }

        // Each optional field controls its label and its value view together: a null value hides
        // both, and a non-null value is shown with its label.
        binding.offerSteamMarketPriceLabelTextView.run error@{
            isVisible = item.steamMarketPrice != null
            binding.hintLabel.run label@{
                item.steamMarketPrice?.let { text = it }
                isVisible = item.steamMarketPrice != null
            }
        }

        binding.offerMinListedPriceLabelTextView.run label@{
            isVisible = item.minListedPrice != null
        }

        binding.secondaryText.run amount@{
            item.minListedPrice?.let { text = it }
            isVisible = item.minListedPrice != null
        }

        binding.offerOffersOnMarketplacePriceLabelTextView.run {
            isVisible = item.offersOnMarketplace != null
        }

        binding.amountText.run amount@{
            item.offersOnMarketplace?.let { text = it }
            isVisible = item.offersOnMarketplace != null
        }

        // The old listener is detached before the reset, so forcing isChecked to false on a
        // recycled holder does not call onDetailsExpandChanged or start the animations.
        binding.toggle.setOnCheckedChangeListener(null)
        // Every bind starts collapsed with the arrow at 0 degrees, whatever state the recycled
        // holder was left in.
        binding.offerDetailsConstraintLayout.run {
            isGone = true
        }
        binding.offerDetailsMoreImageView.run {
            rotation = 0F
        }
        binding.toggle.isChecked = false
        binding.toggle.setOnTouchListener { v, e ->
            listener?.hideKeyboard()
            // The keyboard is hidden first, then the event is passed on to the toggle's own
            // handling, so it still switches state.
            v.onTouchEvent(e)
        }
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            listener?.onDetailsExpandChanged(item.id, isChecked)

            binding.offerDetailsMoreImageView.run {
                // Expanding rotates the arrow from 0 to 180 degrees and collapsing from 180 back
                // to 0, over the same 300 ms as the panel animation.
                animateRotationFromTo(
                    fromDegree = if (isChecked) 0F else 180F,
                    targetDegree = if (isChecked) 180F else 0F,
                    animationDuration = 300L
                )
            }
            binding.offerDetailsConstraintLayout.run {
                animateVisibility(
                    makeVisible = isChecked,
                    expand = true,
                    animationDuration = 300L
                )
            }
        }
    }

    private fun bindDetails(item: SellItemsViewState.SellItemElement, listener: ItemListener?) {
        binding.optionsLayout.run {
            // The chooser row is shown only when there is a current sell-details type to display.
            if (item.sellDetailsTypeElement != null) {
                isGone = false
            } else {
                isGone = true
            }

            // The row is clickable whenever the menu list is non-null, but the chevron below is
            // added only when that list is also non-empty.
            if (item.sellDetailsTypePopupMenuItems != null) {
                setOnClickListener {
                    listener?.hideKeyboard()
                    showMenu(item.id, item.sellDetailsTypePopupMenuItems!!, listener)
                }
            } else {
                setOnClickListener(null)
            }
        }

        item.sellDetailsTypeElement?.let { details ->
            binding.offerSellDetailsTypeTextView.run {
                // The start icon is optional; a null icon resource leaves the start drawable
                // empty.
                val drawableIcon = details.icon?.let { drawableRes ->
                    ContextCompat.getDrawable(binding.optionsLayout.context, drawableRes)
                }
                setDrawables(
                    start = drawableIcon,
                    end = if (item.sellDetailsTypePopupMenuItems.isNullOrEmpty().not()) {
                        ContextCompat.getDrawable(binding.optionsLayout.context, DrawableRes.ic_chevron_down_16)
                    } else {
                        null
                    },
                )
                details.titleTextState.applyTo(this)
            }
        }

        binding.hintText.text = item.instantMarketPrice

        binding.badgeImage.run {
            // The badge appears only when an earlier instant price exists; its popup shows the
            // earlier price in the lower-price field and the current price in the higher-price
            // field.
            isVisible = item.oldInstantMarketPrice != null
            setOnClickListener { v ->
                context.showPopup(v, LayoutIds.popup_price_change) {
                    contentView.findViewById<TextView>(ResourceIds.tv_lower_price).text =
                        item.oldInstantMarketPrice
                    contentView.findViewById<TextView>(ResourceIds.tv_higher_price).text =
                        item.instantMarketPrice
                }
            }
        }

        binding.offerInstantMarketPriceViewGroup.run {
            isVisible = item.instantMarketPrice != null
        }

        binding.offerSellingPriceViewGroup.run {
            isVisible = item.isPriceAreaVisible
        }

        // The colour is resolved once and used for both the prefix and the input text, so they
        // always match.
        val sellingPriceTextColor = ContextCompat.getColor(
            itemView.context,
            item.sellingPriceTextColorResourceId
        )

        binding.offerSellingPriceInputLayout.run {
            prefixText = item.pricePrefix
            setPrefixTextColor(ColorStateList.valueOf(sellingPriceTextColor))
        }

        binding.priceInput.run {
            // The previous item's watcher and focus listener must be removed before the text is
            // synced; otherwise the programmatic text change would write into the old item and
            // notify the listener with the wrong id.
            removeTextChangedListener(priceTextWatcher)
            onFocusChangeListener = null

            setTextColor(sellingPriceTextColor)
            // A null currency type falls back to USD for formatting the stored price.
            syncCurrencyText(
                item.currentSellingPrice,
                item.currencyType ?: CurrencyType.USD
            )

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears a shown error label at once, before the new value is stored
                    // in the item and reported.
                    resetSellingPrice()
                    val newValue = s.toString()
                    // Storing the text on the item lets a later rebind of this element restore
                    // what the user typed.
                    item.currentSellingPrice = newValue
                    listener?.onSellingPriceChanged(item.id, newValue)
                }

                override fun afterTextChanged(p0: Editable?) = Unit
            }
            addTextChangedListener(textWatcher)
            priceTextWatcher = textWatcher

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && focusEnabled) {
                    listener?.onSellingPriceFocused()
                }
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener?.hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }

        // showSellingPriceLabel returns Unit, which is not null, so the elvis branch runs only
        // when there is no error state, and then it clears any stale label left by a recycled row.
        item.sellingPriceErrorTextState?.let {
            showSellingPriceLabel(it, item.sellingPriceErrorColorResId)
        } ?: (resetSellingPrice())

        item.feeTextState.applyTo(binding.offerSellingFeeTextView)

        val yourIncomeTextColor = ContextCompat.getColor(
            itemView.context,
            item.yourIncomeTextColorResourceId
        )

        // The income field mirrors the price field: same prefix, but its own colour resource.
        binding.quantityLayout.run {
            prefixText = item.pricePrefix
            setPrefixTextColor(ColorStateList.valueOf(yourIncomeTextColor))

            // The end icon is custom only when a drawable id is given; otherwise it is turned off
            // and cleared, so a recycled row loses any earlier icon.
            if (item.yourIncomeEndDrawableResId != null) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable =
                    ContextCompat.getDrawable(
                        context,
                        item.yourIncomeEndDrawableResId
                    )
            } else {
                endIconMode = TextInputLayout.END_ICON_NONE
                endIconDrawable = null
            }

            // The popup click is attached only when popup text exists; a null state clears any
            // earlier click handler.
            if (item.yourIncomeEndDrawablePopupTextState != null) {
                setEndIconOnClickListener { v ->
                    listener?.hideKeyboard()
                    context.showMessagePopup(v, item.yourIncomeEndDrawablePopupTextState)
                }
            } else {
                setEndIconOnClickListener(null)
            }
        }

        binding.quantityInput.run {
            // The same detach-before-sync order as the price input keeps the previous item's
            // income watcher from firing on the new text.
            removeTextChangedListener(feeTextWatcher)
            onFocusChangeListener = null

            setTextColor(yourIncomeTextColor)
            syncCurrencyText(
                item.currentIncome,
                item.currencyType ?: CurrencyType.USD
            )

            val articleTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Editing the income also clears the selling-price error label, since both
                    // values are edited together.
                    resetSellingPrice()
                    val newValue = s.toString()
                    item.currentIncome = newValue
                    listener?.onIncomeChanged(item.id, newValue)
                }

                override fun afterTextChanged(p0: Editable?) = Unit
            }
            addTextChangedListener(articleTextWatcher)
            feeTextWatcher = articleTextWatcher

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && focusEnabled) {
                    listener?.onIncomeFocused()
                }
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener?.hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }
    }

    fun bindPayload(item: SellItemsViewState.SellItemElement, listener: ItemListener?, payLoad: ChangePayload?) {
        // Nothing is rebound for a null payload or one where any() is false; otherwise only the
        // details section is refreshed, leaving the header, labels and expand state as they are.
        if (payLoad?.any() == true) {
            bindDetails(item, listener)
        }
    }

    private val context
        get() = itemView.context

    /**
     * isInvisible keeps the label's layout space, so clearing the error does not shift the inputs.
     */
    private fun resetSellingPrice(){
        binding.offerSellingPriceInputLayout.applyHintColor(false)
        binding.inputLabel.run {
            text = null
            isInvisible = true
        }
    }

    /**
     * colorRes is a colour resource id, which is resolved against the item view's context before
     * it is applied.
     */
    private fun showSellingPriceLabel(text: TextState, colorRes: Int){
        val textColor = colorRes

        binding.offerSellingPriceInputLayout.applyHintColor(true)
        binding.inputLabel.run {
            setTextColor(ContextCompat.getColor(context, textColor))
            text.applyTo(this)
            isInvisible = false
        }
        // Move focus
        focusEnabled = false
        binding.priceInput.requestFocus()
        focusEnabled = true
    }

    private fun showMenu(itemId: String, list: List<SellItemsViewState.SellDetailsTypeChipElement>, listener: ItemListener?) {
        // Each chip becomes a menu item keyed by its id as a string, with its title and enabled
        // flag.
        val popupView: View = PopupMenuView(context).apply {
            setItems(list.map { PopupMenuView.MenuItem(it.id.toString(), it.titleTextState, it.isEnabled) })
        }
        // The last argument makes the window focusable, and together with isOutsideTouchable a tap
        // outside the popup dismisses it.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true

        (popupView as? PopupMenuView)?.apply {
            // A selection is reported with this row's item id, then the keyboard is hidden and the
            // popup closes; with no listener it only closes.
            onItemClickListener = { item ->
                listener?.let {
                    it.onSellDetailsTypeSelected(itemId, item)
                    it.hideKeyboard()
                }
                popupWindow.dismiss()
            }
        }

        // The popup opens as a dropdown anchored below the chooser row.
        popupWindow.showAsDropDown(binding.optionsLayout)
    }

    class BindingFactory : (RecyclerView.ViewHolder) -> ViewItemSellOfferBinding {

        /**
         * The binding is built from the holder's itemView, which the inflated sell_offer layout
         * supplies.
         */
        override fun invoke(viewHolder: RecyclerView.ViewHolder) = ViewItemSellOfferBinding.bind(viewHolder.itemView)
    }

    companion object {

        fun create(parent: ViewGroup): SellOfferViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.sell_offer, parent, false)
            return SellOfferViewHolder(view)
        }
    }
}
