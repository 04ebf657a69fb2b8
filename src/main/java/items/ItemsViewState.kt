/*
 * Immutable view state for an items screen, implementing ViewState so it can be handed over as one
 * snapshot. It groups a header for the current selection, a plain selected list, a paged general
 * list, filter tags, optional banners, search state, list settings, an empty-list element and
 * exchange-button flags. Each part is a nested data class, so a changed screen is expressed by
 * copying with new values.
 */
package items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.filter.label.TextState
import app.mvi2.ViewState
import androidx.paging.PagedList
import app.itemview.ItemElement
import app.ui.adapter.ItemCategory
import list.items.ExchangeEventType
import app.ui.textview.TextViewState

data class ItemsViewState(
    val selectedHeaderTitleTextState: TextState,
    val selectedHeaderBalanceValue: String,
    val emptySelectionTextResourceId: Int?,
    @ColorRes val generalLoadingColorResourceId: Int,
    val isGeneralLoadingShown: Boolean,
    val selectedElementList: List<ItemElement>,
    val generalElementList: PagedList<ItemElement>,
    val generalFilterTagElementsList: List<FilterTagElement>,
    val bannerElementList: List<Banner>?,
    val generalSpanCount: Int,
    val listSettingsElement: ListSettingsElement?,
    val itemsSearchViewState: ItemsSearchViewState,
    val floatingMenuLayout: ItemCategory?,
    val emptyListElement: ItemsEmptyListElement?,
    val exchangeButtonState: ExchangeButtonState,
) : ViewState {
    /**
     * A filter tag is keyed by filterId, optionally under a parentId, and may carry an image URL
     * shown with its text.
     */
    data class FilterTagElement(
        val parentId: String?,
        val filterId: String,
        val valueTextState: TextState,
        val imageUrl: String? = null,
    ) {
        // Equality ignores valueTextState.
        override fun equals(other: Any?): Boolean {
            // Identity shortcut avoids field comparison when both references are the same object.
            if (this === other) return true
            // The exact runtime class must match, so a null or foreign object is never equal.
            if (javaClass != other?.javaClass) return false

            other as FilterTagElement

            // Two null parentIds compare equal, so top-level tags with the same filterId and
            // imageUrl match.
            if (parentId != other.parentId) return false
            if (filterId != other.filterId) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        /**
         * Hashes the same three fields as equals, so tags that are equal also share a hash code; a
         * null field contributes 0.
         */
        override fun hashCode(): Int {
            var result = parentId?.hashCode() ?: 0
            result = 31 * result + filterId.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        companion object
    }

    data class ItemsSearchViewState(
        val searchQuery: String?,
        val isVisible: Boolean,
        val shouldRequestFocus: Boolean,
    )

    data class ListSettingsElement(
        val sortByTextState: TextState?,
        val resultsTextState: TextState?,
        val isStorefrontLinkVisible: Boolean,
        @DrawableRes val rowSettingsIconResId: Int
    )

    /**
     * Flags for the exchange actions; hasRestrictedItems is false unless a caller sets it.
     */
    data class ExchangeButtonState(
        val isContinueVisible: Boolean,
        val isContinueEnabled: Boolean,
        val isAutoselectVisible: Boolean,
        val hasRestrictedItems: Boolean = false,
    )

    data class ItemsEmptyListElement(
        val emptyItemsItemType: ExchangeEventType,
        val titleTextState: TextState,
        val counterTitleTextState: TextState?,
        val counterValueTextState: TextState?,
        val actionButtonType: ActionButtonType?,
    ) {
        /**
         * Optional action offered on the empty list; a null actionButtonType means no button.
         */
        enum class ActionButtonType {
            CREATE_TARGET,
            GO_TO_MY_ITEMS,
            DISCOVER_MARKETPLACE
        }
    }

    /**
     * Both banner kinds expose an id and a priority, which lets banners be told apart and ranked
     * without checking their type.
     */
    sealed class Banner {
        abstract val id: String
        abstract val priority: Int

        data class SellInventoryBanner(
            override val id: String,
            override val priority: Int,
            val instantPriceTotal: String,
            val exchangePriceTotal: String,
        ): Banner()

        /**
         * Nullable colour and button fields mean no tint and no action button.
         */
        data class SimpleBanner(
            override val id: String,
            override val priority: Int,
            @DrawableRes val iconIdRes: Int,
            @ColorRes val iconTintColorIdRes: Int?,
            val titleTextViewState: TextViewState,
            val messageTextState: TextState,
            val actionButtonTextState: TextState?,
            @ColorRes val actionButtonTextColorResId: Int?,
            val isCloseEnabled: Boolean,
        ) : Banner()
    }
}
