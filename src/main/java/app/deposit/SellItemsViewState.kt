/*
 * Holds everything the sell-items screen shows as one immutable value that implements ViewState: a
 * loading flag, an optional empty-screen variant, the sell button's text, color and enabled flag,
 * an optional notification, batch sell-type chips, item rows, unavailable rows and a floating
 * message. Nested types model each piece, with EmptyViewState as a closed set of four variants and
 * item rows as data classes of preformatted strings and resource ids. Equality of the whole state
 * follows data-class rules, so it relies on the chip type's custom equality and on the mutable
 * fields of each item row. The companion holds three shared warning notifications.
 */
package app.deposit

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import app.resources3.ColorResources
import app.filter.label.TextState
import app.itemview.ItemElement
import app.resources3.FontResources
import app.mvi2.ViewState
import app.notification.NotificationItem
import app.resources3.DimenIds
import app.resources3.DrawableIds
import app.resources3.ResourceIds2
import app.ui3.FloatingMessageState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.view.ItemView

data class SellItemsViewState(
    val isLoadingShown: Boolean,
    val emptyViewState: EmptyViewState?,
    val isSellButtonEnabled: Boolean,
    val sellButtonTextState: TextState,
    @ColorRes val sellButtonBackgroundColor: Int,
    val listNotificationElement: NotificationItem?,
    val batchSellTypeChipElementList: List<SellDetailsTypeChipElement>?,
    val batchSellTypeElement: SellDetailsTypeElement?,
    val sellItemElementsList: List<SellItemElement>,
    val unavailableSellItemTitleElement: UnavailableItemsTitleElement?,
    val unavailableSellItemElementsList: List<ItemElement>,
    val floatingMessageState: FloatingMessageState,
) : ViewState {

    /**
     * Each variant fixes its icon, color and both texts in the superclass constructor, so callers
     * choose a variant instead of passing resources; only RestrictedTime takes input.
     */
    sealed class EmptyViewState(
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int,
        val titleTextState: TextState,
        val descriptionTextState: TextState
    ) {

        object NoItemsToSell : EmptyViewState(
            iconRes = DrawableIds.n0,
            colorRes = ColorResources.g,
            titleTextState = TextState.StringRes(ResourceIds2.zb),
            descriptionTextState = TextState.StringRes(ResourceIds2.yb)
        )

        object ItemsUnavailable : EmptyViewState(
            iconRes = DrawableIds.f1,
            colorRes = ColorResources.d,
            titleTextState = TextState.StringRes(ResourceIds2.Db),
            descriptionTextState = TextState.StringRes(ResourceIds2.Cb)
        )

        object ItemsLoadError : EmptyViewState(
            iconRes = DrawableIds.C1,
            colorRes = ColorResources.e,
            titleTextState = TextState.StringRes(ResourceIds2.Bb),
            descriptionTextState = TextState.StringRes(ResourceIds2.Ab)
        )

        /**
         * Unlike the other three this is a class, not an object, and it does not override equals,
         * so two instances built from the same time string compare unequal, and so do view states
         * holding them. The string becomes the single argument of the description template, styled
         * with this variant's color and one font.
         */
        class RestrictedTime(restrictedTime: String) : EmptyViewState(
            iconRes = DrawableIds.r1,
            colorRes = ColorResources.u0,
            titleTextState = TextState.StringRes(ResourceIds2.Fb),
            descriptionTextState = TextState.StringResSpannableTemplate(
                value = ResourceIds2.Eb,
                arguments = arrayOf(TextState.CharSequenceText(restrictedTime)),
                colorIdsRes = intArrayOf(ColorResources.u0),
                fontIdsRes = intArrayOf(FontResources.d)
            )
        )
    }

    /**
     * The icon is nullable, so an element may carry a title with no drawable.
     */
    data class SellDetailsTypeElement(
        @DrawableRes val icon: Int?,
        val titleTextState: TextState
    )

    data class SellDetailsTypeChipElement(
        @IdRes val id: Int,
        val titleTextState: TextState,
        val isChecked: Boolean,
        val isEnabled: Boolean
    ) {

        // Chips are identified by id and title only; checked/enabled state is ignored.
        override fun equals(other: Any?): Boolean {
            // Identity shortcut: the same instance is always equal.
            if (this === other) return true
            // Also covers null, since a null other gives a null class that never matches.
            if (javaClass != other?.javaClass) return false

            // Safe after the class check above; smart-casts other for the field reads below.
            other as SellDetailsTypeChipElement

            if (id != other.id) return false
            if (titleTextState != other.titleTextState) return false

            return true
        }

        /**
         * Matches equals by hashing only id and title, so equal chips share a hash: for example,
         * id 5 and a title hash of 7 give 31 * 5 + 7 = 162.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + titleTextState.hashCode()
            return result
        }
    }

    /**
     * currentSellingPrice and currentIncome are var and still part of the generated equals and
     * hashCode, so changing them on an element changes its equality and hash, including while it
     * sits in a hashed collection or an earlier state snapshot.
     */
    data class SellItemElement(
        val id: String,
        val itemViewState: ItemView.ItemViewState,
        val title: String,
        val isRemoveButtonVisible: Boolean,
        val oldInstantMarketPrice: String?,
        val instantMarketPrice: String?,
        val isPriceAreaVisible: Boolean,
        val sellDetailsTypeElement: SellDetailsTypeElement?,
        val sellDetailsTypePopupMenuItems: List<SellDetailsTypeChipElement>?,
        val pricePrefix: String,
        val sellingPriceErrorTextState: TextState?,
        @ColorRes val sellingPriceErrorColorResId: Int,
        @ColorRes val sellingPriceTextColorResourceId: Int,
        @ColorRes val yourIncomeTextColorResourceId: Int,
        @DrawableRes val yourIncomeStartDrawableResId: Int?,
        @DrawableRes val yourIncomeEndDrawableResId: Int?,
        val yourIncomeEndDrawablePopupTextState: TextState?,
        val feeTextState: TextState,
        val exterior: String?,
        val rarity: String?,
        val suggestedPrice: String,
        val steamMarketPrice: String?,
        val minListedPrice: String?,
        val offersOnMarketplace: String?,
        val currencyType: CurrencyType?,
        var currentSellingPrice: String?,
        var currentIncome: String?,
    )

    /**
     * Wraps a single optional text, so a title element may exist with no info text.
     */
    data class UnavailableItemsTitleElement(
        val unavailableInfoTextState: TextState?
    )

    companion object {

        /**
         * The three warnings differ only in id and message, all closable with the same top margin;
         * the id strings tell them apart.
         */
        val instantSellNotification = NotificationItem.Warning(
            id = "instant_sell_notification",
            isCloseEnabled = true,
            messageTextState = TextState.StringRes(ResourceIds2.Gb),
            extraElementMargin = NotificationItem.ExtraMargin(top = DimenIds.G)
        )

        val dmBotSellNotification = NotificationItem.Warning(
            id = "dm_bot_sell_notification",
            isCloseEnabled = true,
            messageTextState = TextState.StringRes(ResourceIds2.xb),
            extraElementMargin = NotificationItem.ExtraMargin(top = DimenIds.G)
        )

        val p2pSellNotification = NotificationItem.Warning(
            id = "p2p_sell_notification",
            isCloseEnabled = true,
            messageTextState = TextState.StringRes(ResourceIds2.Kb),
            extraElementMargin = NotificationItem.ExtraMargin(top = DimenIds.G)
        )
    }
}
