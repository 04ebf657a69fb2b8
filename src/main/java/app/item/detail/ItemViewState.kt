/*
 * Immutable state for an item detail screen: flags and texts for the loading indicator, action bar
 * and toolbar, a list of mixed rows, and the floating operation menu. Each row is one case of the
 * sealed ListElement hierarchy and must supply a string id, so a renderer can match every row type
 * exhaustively. HorizontalItemsList nests further rows. General gathers many nullable sub-blocks
 * defined further down as nested classes. OperationType and LocationData tie fixed resource ids to
 * named constants, and LocationData's shared instances are built lazily on first read.
 */
package app.item.detail

import app.mvi2.ViewState
import app.resources3.DefaultValues
import app.resources3.DrawableRes
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui.textstyle.TextState
import app.ui.textview.TextViewState
import com.garvetor.dmarketmobile.presentation.view.AreaChartView
import com.garvetor.dmarketmobile.presentation.view.ChartView

/**
 * As a data class, equals, hashCode and copy cover all seven constructor properties. Changing any
 * one of them through copy gives a state that is not equal to the old one.
 */
data class ItemViewState(
    val isLoadingShown: Boolean,
    val actionBarTitleTextState: TextState,
    val elementList: List<ListElement>,
    val toolbarButtonIconDrawableResId: Int,
    val isToolbarMenuVisible: Boolean,
    val isToolbarMenuEnabled: Boolean,
    val floatingMenuItemList: List<OperationType>,
) : ViewState {
    /**
     * Every subclass below overrides id except FavoritesData. FavoritesData is only nested here,
     * does not extend ListElement, and appears only as General.favoritesData.
     */
    sealed class ListElement {
        abstract val id: String

        data class Loading(override val id: String) : ListElement()

        /**
         * Each of the three text resource ids is nullable, so a subtitle may show any subset of
         * its start, middle and end parts.
         */
        data class Subtitle(
            override val id: String,
            val startTextResourceId: Int?,
            val middleTextResourceId: Int?,
            val endTextResourceId: Int?,
        ) : ListElement()

        data class SubtitleQuantity(
            override val id: String,
            val textResourceId: Int,
        ) : ListElement()

        /**
         * Items are ListElements themselves, so nesting is recursive. Nothing in the types stops a
         * HorizontalItemsList from appearing inside another one.
         */
        data class HorizontalItemsList(
            override val id: String,
            val items: List<ListElement>,
        ) : ListElement()

        /**
         * The action button id defaults to null, so callers that want no button can leave it out.
         */
        data class Title(
            override val id: String,
            val textResourceId: Int,
            val actionButtonTextResourceId: Int? = null,
        ) : ListElement()

        /**
         * Date, operation type and price are already-formatted strings. The rarity icon is
         * optional, but the popup title id is always required.
         */
        data class Sale(
            override val id: String,
            val date: String,
            val operationType: String,
            val price: String,
            val rarityIconResId: Int?,
            val popupTitleResId: Int,
            val float: String?,
            val pattern: String?,
            val phase: String?,
        ) : ListElement()

        /**
         * priceInfoAttributes is typed List<Any>, so the compiler does not check what its elements
         * are.
         */
        data class CumulativePriceQuantity(
            override val id: String,
            val rarityIconResId: Int?,
            val popupTitleResId: Int,
            val priceInfoAttributes: List<Any>,
            val valueTextViewState: TextViewState,
            val quantityTextViewState: TextViewState,
        ) : ListElement()

        data class FavoritesData(
            val title: String,
            val isChecked: Boolean,
        )

        /**
         * miscDataList pairs a label with a nullable value. Each *ColorRes field is a non-null Int
         * even when its matching TextState is null. floatValue is a Double, while the other
         * displayed values arrive as strings.
         */
        data class General(
            override val id: String,
            val imageUrl: String,
            val bottomLineColor: Int?,
            val title: String,
            val allOffersByThisSellerTextState: TextState?,
            val allOffersByThisSellerColorRes: Int,
            val miscDataList: List<Pair<String, String?>>,
            val claimTill: String?,
            val titlePriceTextState: TextState?,
            val titlePriceColorRes: Int,
            val isCheapestPriceBySteamAnalystEnabled: Boolean,
            val highDemandPriceTextState: TextState?,
            val instantPrice: String?,
            val offerPrice: String?,
            val price: TextState?,
            val suggestedPrice: String?,
            val locationData: LocationData?,
            val exterior: String?,
            val floatValue: Double?,
            val rareInfoTextState: TextState?,
            val rarity: String?,
            val phase: String?,
            val pattern: String?,
            val fadePercent: String?,
            val torreToData: TorreToData?,
            val unavailableData: UnavailableData?,
            val itemTypeData: ItemTypeData?,
            val lastUpdate: String?,
            val deliveryData: DeliveryData?,
            val packData: PackData?,
            val favoritesData: FavoritesData?,
        ) : ListElement()

        data class Chart(
            override val id: String,
            val selectedChartTypeIndex: Int,
            val historyTabNameResourceIdList: List<Int>,
            val selectedHistoryTabIndex: Int,
            val isFiltersButtonEnabled: Boolean,
            val historyChartViewState: ChartView.State,
            val supplyAndDemandChartViewState: AreaChartView.State,
            val supplyAndDemandMaxTargetAmountTextState: TextState,
            val supplyAndDemandMinOfferAmountTextState: TextState,
            val isP2PTradingEnabled: Boolean,
        ) : ListElement() {
            // These two flags are declared in the class body, so the data class leaves them out of
            // equals, toString and copy. They are still recomputed from selectedChartTypeIndex on
            // every construction. For example, index 1 gives false and true, while index 2 or -1
            // gives false for both.
            val isFirstChartTypeSelected: Boolean = selectedChartTypeIndex == 0
            val isSecondChartTypeSelected: Boolean = selectedChartTypeIndex == 1

            // An empty companion still gives Chart.Companion a receiver on which extension members
            // can be declared.
            companion object
        }

        /**
         * Only the selected tab index is kept here. The set of tabs itself is not part of this
         * row.
         */
        data class ChartTabs(
            override val id: String,
            val selectedTabIndex: Int,
        ) : ListElement()

        data class NoListData(
            override val id: String,
            val textResourceId: Int,
        ) : ListElement()

        /**
         * The message is a TextViewState rather than a plain TextState, so it carries view-level
         * settings as well as text.
         */
        data class AuthorizeRequired(
            override val id: String,
            val messageTextViewState: TextViewState,
        ) : ListElement()

        data class Button(
            override val id: String,
            val titleTextState: TextState,
        ) : ListElement()
    }

    /**
     * drawableResId defaults to null, and OPEN_PACK is the only entry that sets it. Entry order
     * fixes each ordinal, so reordering changes ordinal-based behaviour. floatingMenuItemList
     * holds values of this enum.
     */
    enum class OperationType(
        val iconResId: Int,
        val buttonTextResId: Int,
        val descriptionResId: Int,
        val drawableResId: Int? = null,
    ) {
        BUY(
            iconResId = ResourceIds.buyOperation,
            buttonTextResId = ResourceIds2.buyButtonText,
            descriptionResId = DefaultValues.buyDescription,
        ),
        /**
         * BUY_P2P reuses BUY's button text id and differs from it only in icon and description.
         */
        BUY_P2P(
            iconResId = ResourceIds.buyP2pOperation,
            buttonTextResId = ResourceIds2.buyButtonText,
            descriptionResId = DefaultValues.buyP2pDescription,
        ),
        SELL(
            iconResId = ResourceIds.sellOperation,
            buttonTextResId = ResourceIds2.sellButtonText,
            descriptionResId = DefaultValues.sellDescription,
        ),
        SELL_VIA_P2P(
            iconResId = ResourceIds.sellViaP2pOperation,
            buttonTextResId = ResourceIds2.sellViaP2pButtonText,
            descriptionResId = DefaultValues.sellViaP2pDescription,
        ),
        INSTANT_SELL(
            iconResId = ResourceIds.instantSellOperation,
            buttonTextResId = ResourceIds2.instantSellButtonText,
            descriptionResId = DefaultValues.instantSellDescription,
        ),
        TARGET(
            iconResId = ResourceIds.targetOperation,
            buttonTextResId = ResourceIds2.targetButtonText,
            descriptionResId = DefaultValues.targetDescription,
        ),
        /**
         * QUICK_TARGET shares TARGET's descriptionResId, so the two differ only in icon and button
         * text.
         */
        QUICK_TARGET(
            iconResId = ResourceIds.allaZoOperation,
            buttonTextResId = ResourceIds2.allaZoButtonText,
            descriptionResId = DefaultValues.targetDescription,
        ),
        CLAIM(
            iconResId = ResourceIds.claimOperation,
            buttonTextResId = ResourceIds2.claimButtonText,
            descriptionResId = DefaultValues.claimDescription,
        ),
        OPEN_PACK(
            iconResId = ResourceIds.openPackOperation,
            buttonTextResId = ResourceIds2.openPackButtonText,
            descriptionResId = DefaultValues.openPackDescription,
            drawableResId = DrawableRes.openPackDrawable
        ),
    }

    data class ItemTypeData(
        val drawableResourceId: Int?,
        val title: String,
    )

    /**
     * The label uses a TextState while the message uses a TextViewState, even though both names
     * end in TextViewState.
     */
    data class TorreToData(
        val isLocked: Boolean,
        val labelIconResId: Int,
        val labelTextViewState: TextState,
        val messageTextViewState: TextViewState,
        val isWithdrawButtonEnabled: Boolean,
    )

    /**
     * Both fields are TextStates, including ownerNftAddress, so the address reaches the view as
     * display text.
     */
    data class PackData(
        val howItWorksMessageTextState: TextState,
        val ownerNftAddress: TextState,
    )

    /**
     * The interface declares name as nullable. Both implementations narrow it to a non-null
     * TextState, which Kotlin allows because an overriding val may use a subtype.
     */
    interface Decoration {
        val imageUrl: String
        val name: TextState?

        data class Sticker(
            override val imageUrl: String,
            override val name: TextState,
        ) : Decoration

        data class Charm(
            override val imageUrl: String,
            override val name: TextState,
        ) : Decoration
    }

    /**
     * The icon tint is passed as a color resource id, not a resolved color.
     */
    data class UnavailableData(
        val iconTintColorRes: Int,
        val titleTextViewState: TextViewState,
        val messageTextViewState: TextViewState,
    )

    data class LocationData(
        val drawableResourceId: Int,
        val nameResourceId: Int,
    ) {
        /**
         * Each instance uses lazy with its default synchronized mode, so it is built once on first
         * access and the same object is returned afterwards. Equality is still structural: a
         * LocationData created elsewhere with the same two ids is equal to one of these instances.
         */
        companion object {
            val firstLocation: LocationData by lazy(
                ::createFirstLocation
            )

            val secondLocation: LocationData by lazy(
                ::createSecondLocation
            )

            val thirdLocation: LocationData by lazy(
                ::createThirdLocation
            )

            val fourthLocation: LocationData by lazy(
                ::createFourthLocation
            )

            val fifthLocation: LocationData by lazy(
                ::createFifthLocation
            )

            private fun createFirstLocation(): LocationData = LocationData(
                drawableResourceId = DrawableRes.firstLocationIcon,
                nameResourceId = ResourceIds2.firstLocationName,
            )

            /**
             * The second location reuses the first location's icon and differs only in its name
             * resource.
             */
            private fun createSecondLocation(): LocationData = LocationData(
                drawableResourceId = DrawableRes.firstLocationIcon,
                nameResourceId = ResourceIds2.secondLocationName,
            )

            private fun createThirdLocation(): LocationData = LocationData(
                drawableResourceId = DrawableRes.thirdLocationIcon,
                nameResourceId = ResourceIds2.thirdLocationName,
            )

            private fun createFourthLocation(): LocationData = LocationData(
                drawableResourceId = DrawableRes.fourthLocationIcon,
                nameResourceId = ResourceIds2.fourthLocationName,
            )

            /**
             * The fifth location reuses the fourth location's icon, so only the name resource
             * tells them apart.
             */
            private fun createFifthLocation(): LocationData = LocationData(
                drawableResourceId = DrawableRes.fourthLocationIcon,
                nameResourceId = ResourceIds2.fifthLocationName,
            )
        }
    }

    /**
     * Only the avatar URL may be null. The rate and time values are already-formatted strings,
     * each paired with its own icon resource id.
     */
    data class DeliveryData(
        val userAvatarUrl: String?,
        val deliveryRateIconResId: Int,
        val deliveryRateValue: String,
        val deliveryTimeIconResId: Int,
        val deliveryTimeValue: String,
    )
}
