/*
 * Renders an ItemViewState into a tile whose child views come from ViewItemBinding. setState
 * stores the state and skips states equal to the current one. render picks a branch, and every
 * branch except Selected goes through renderContent, which sets every child on each call, so a
 * reused tile keeps nothing from its last item. Empty, ClosedTotal and PriceState.Text first clear
 * the tile with renderContent(null) and then fill a single text. A null text, a null image or an
 * unset flag hides its view.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.filter.label.TextState
import com.facebook.drawee.view.SimpleDraweeView
import com.garvetor.dmarketmobile.databinding.ViewItemBinding
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * One item tile: its picture, title, prices, stickers, trade lock and the overlays and buttons of
 * its offer state, all shown from one [ItemViewState]. The compact tile leaves the footer out.
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val compact: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout itself, so the tile's children sit directly under it.
     */
    private val binding = ViewItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * There are only four thumbnail slots; images past the fourth are not shown, and
     * extraImagesCount labels the rest.
     */
    private val thumbnails: List<SimpleDraweeView> = listOf(
        binding.firstThumbnail,
        binding.secondThumbnail,
        binding.thirdThumbnail,
        binding.fourthThumbnail,
    )

    /**
     * Starts as Empty and is rendered in init, so a new tile shows nothing until setState is
     * called.
     */
    private var state: ItemViewState = ItemViewState.Empty

    init {
        // A tile made in code is sized by its adapter, which sets width and height on these
        // params; a tile from a layout gets its parent's params instead.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        render(state)
    }

    /**
     * States are data classes and objects, so an equal state, such as the same content bound
     * again, skips rendering.
     */
    fun setState(state: ItemViewState) {
        if (this.state == state) return
        this.state = state
        render(state)
    }

    /**
     * Selected only sets isSelected and leaves the content in place; the next renderContent resets
     * the flag from its content.
     */
    private fun render(state: ItemViewState) {
        when (state) {
            is ItemViewState.Content -> renderContent(state)
            // Selection keeps the content shown and marks the tile.
            ItemViewState.Selected -> isSelected = true
            ItemViewState.Empty -> renderContent(null)
            is ItemViewState.ClosedTotal -> {
                renderContent(null)
                // The count text is put into the string resource's format.
                binding.headerText.setTextOrHide(context.getString(state.textResId, state.countText))
            }
            is PriceState.Text -> {
                renderContent(null)
                binding.valueText.setTextOrHide(state.text)
            }
        }
    }

    /**
     * Every child is set on each call, from content or, when content is null, to its empty form.
     */
    private fun renderContent(content: ItemViewState.Content?) = with(binding) {
        backgroundView.setBackgroundColor(content?.backgroundColor ?: Color.TRANSPARENT)
        photoView.setImageURI(content?.imageUrl)

        iconImage.isVisible = content?.avatarUrl != null
        iconImage.setImageURI(content?.avatarUrl)

        headerText.setTextOrHide(content?.titleText)

        // Shown only when isFloatVisible is set and a value exists. Locale.US keeps a dot as the
        // separator, so 0.123456 shows as 0.1235.
        val floatValue = content?.takeIf { it.isFloatVisible }?.floatValue
        textSubtitle.setTextOrHide(floatValue?.let { String.format(Locale.US, "%.4f", it) })

        val actionIcon = content?.actionIconResId
        ivAction.isVisible = actionIcon != null
        actionIcon?.let(ivAction::setImageResource)

        // The price shows when isPriceVisible or showTargetAction is set and its text is not null.
        valueText.setTextOrHide(content?.takeIf { it.isPriceVisible || it.showTargetAction }?.priceText)
        valueIcon.isVisible = content?.isSafeGuarded == true

        // The compare text shows only when one of the two comparisons is on.
        val isComparisonShown = content != null && (content.showPriceComparison || content.showExchangeComparison)
        secondaryText.setTextOrHide(content?.comparePriceText?.takeIf { isComparisonShown })

        // Null flags count as false. The price shows for a discount or for a regular price, but
        // its activated state marks only the discount.
        val isDiscountPriceShown = content?.isDiscountPriceVisible == true || content?.isRegularPrice == true
        primaryText.setTextOrHide(content?.discountPriceText?.takeIf { isDiscountPriceShown })
        primaryText.isActivated = content?.isDiscountPriceVisible == true
        label.setTextStateOrHide(content?.discountText)

        captionText.setTextOrHide(content?.amountText)

        // There are three looks: null hides the arrow, false shows it inactive, and true shows it
        // activated.
        arrowImage.isVisible = content?.isActiveTarget != null
        arrowImage.isActivated = content?.isActiveTarget == true

        // hasTorreTo must be true, not just non-null, for the text and the icon to show.
        statusText.setTextOrHide(content?.takeIf { it.hasTorreTo == true }?.torreToText)
        statusIcon.isVisible = content?.hasTorreTo == true

        // With two images, the first two slots show them, and the third and fourth slots are
        // hidden and cleared.
        val images = content?.centralImages.orEmpty()
        thumbnails.forEachIndexed { index, thumbnail ->
            val imageUrl = images.getOrNull(index)
            thumbnail.isVisible = imageUrl != null
            thumbnail.setImageURI(imageUrl)
        }
        // An extraImagesCount of 3 shows +3; null hides the label.
        previewLabel.setTextOrHide(content?.extraImagesCount?.let { "+$it" })

        badgeImage.isVisible = content?.charmImageUrl != null
        badgeImage.setImageURI(content?.charmImageUrl)
        leadingIcon.isVisible = content?.isBadgeVisible == true

        trailingIcon.isVisible = content?.isCheckboxVisible == true
        trailingIcon.isActivated = content?.isSelected == true

        // The four footer parts stay hidden in a compact tile, whatever the content says.
        footerIcon.isVisible = content?.platformIconResId != null && !compact
        content?.platformIconResId?.let(footerIcon::setImageResource)
        footerImage.isVisible = content?.isInGame == true && !compact
        footerText.setTextStateOrHide(content?.suffixText?.takeIf { !compact })
        footerValue.setTextStateOrHide(content?.closedPriceText?.takeIf { !compact })

        // The overlay shows when any of its ten flags is set.
        overlayView.isVisible = content != null && (
            content.isUnavailableLabelVisible ||
                content.isDealProgressVisible ||
                content.isModerationVisible ||
                content.isPriceLoadingVisible ||
                content.isDeactivatedVisible ||
                content.isProcessingVisible ||
                content.isFormationVisible ||
                content.isRemovedVisible ||
                content.isRemovingVisible ||
                content.isTitleVisible
            )

        // The button area shows when any of its six button flags is set.
        moduleContent.isVisible = content != null && (
            content.isSaleRestrictedButtonVisible ||
                content.isWithdrawalBlockedButtonVisible ||
                content.isUnavailableButtonVisible ||
                content.isNotForSaleButtonVisible ||
                content.isOverstockedButtonVisible ||
                content.isSafeGuardButtonVisible
            )

        // Reset on every content render, which also undoes the Selected state.
        isSelected = content?.isSelected == true
        // Selection tints the whole tile with the caller's color.
        foreground = content?.takeIf { it.isSelected }
            ?.selectedForegroundColorResId
            ?.let { ColorDrawable(ContextCompat.getColor(context, it)) }
    }

    /**
     * Hides the view for null text and sets the text either way, so a hidden view keeps no old
     * text.
     */
    private fun TextView.setTextOrHide(text: CharSequence?) {
        isVisible = text != null
        this.text = text
    }

    /**
     * A TextState writes itself into the view; null hides the view and empties its text.
     */
    private fun TextView.setTextStateOrHide(textState: TextState?) {
        isVisible = textState != null
        if (textState != null) textState.applyTo(this) else text = null
    }

    /** A tile that shows only a price, such as the change an exchange gives back. */
    sealed class PriceState : ItemViewState() {
        /**
         * Parcelize generates the parcel code for the text.
         */
        @Parcelize
        data class Text(val text: String) : PriceState()
    }

    /**
     * Parcelable, so any state can be put into a Bundle.
     */
    sealed class ItemViewState : Parcelable {

        /** No item: every part of the tile is cleared. */
        @Parcelize
        data object Empty : ItemViewState()

        /** The row that closes a list: how many items were closed, in the text [textResId] formats. */
        @Parcelize
        data class ClosedTotal(val textResId: Int, val countText: String) : ItemViewState()

        /** The tile is marked as selected and keeps what it shows. */
        @Parcelize
        data object Selected : ItemViewState()

        /**
         * Everything one tile shows, in the order the builders pass it. A null text or image hides
         * its view.
         */
        @Parcelize
        data class Content(
            val isDota2Game: Boolean,
            val isCsgoGame: Boolean,
            val isRarityShown: Boolean,
            val imageUrl: String?,
            val avatarUrl: String?,
            val backgroundColor: Int?,
            val floatValue: Double?,
            val isOfferMode: Boolean,
            val actionIconResId: Int?,
            val comparePriceText: String?,
            val priceText: String?,
            val showPriceComparison: Boolean,
            val showTargetAction: Boolean,
            val canReducePrice: Boolean,
            val showExchangeComparison: Boolean,
            val isSafeGuarded: Boolean?,
            val discountPriceText: String?,
            val isRegularPrice: Boolean?,
            val isDiscountPriceVisible: Boolean?,
            val isCheckboxVisible: Boolean,
            val isBadgeVisible: Boolean,
            val platformIconResId: Int?,
            val isInGame: Boolean,
            val amountText: String?,
            val titleText: String?,
            val discountText: TextState?,
            val isActiveTarget: Boolean?,
            val hasTorreTo: Boolean?,
            val torreToText: String?,
            val centralImages: List<String>,
            val charmImageUrl: String?,
            val extraImagesCount: Int?,
            val suffixText: TextState?,
            val isUnavailableLabelVisible: Boolean,
            val isPriceVisible: Boolean,
            val isRareInfoVisible: Boolean,
            val isFloatVisible: Boolean,
            val isDealProgressVisible: Boolean,
            val isModerationVisible: Boolean,
            val isPriceLoadingVisible: Boolean,
            val isDeactivatedVisible: Boolean,
            val isProcessingVisible: Boolean,
            val isFormationVisible: Boolean,
            val isRemovedVisible: Boolean,
            val isRemovingVisible: Boolean,
            val isTitleVisible: Boolean,
            val closedPriceText: TextState?,
            val isSaleRestrictedButtonVisible: Boolean,
            val isWithdrawalBlockedButtonVisible: Boolean,
            val isUnavailableButtonVisible: Boolean,
            val isNotForSaleButtonVisible: Boolean,
            val isOverstockedButtonVisible: Boolean,
            val isSafeGuardButtonVisible: Boolean,
            val isSelected: Boolean,
            val selectedForegroundColorResId: Int?,
        ) : ItemViewState()
    }
}
