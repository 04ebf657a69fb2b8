/*
 * Builds the navigation directions that lead away from the favorites wizard screen, one for each
 * target: external login, transactions history, filters, buy, item and exchange wizard. Callers
 * only use the companion factory functions, which return the NavDirections interface and keep the
 * concrete private classes out of reach. Each direction holds its arguments as immutable fields
 * and has a fixed action ID. It packs those fields into a new Bundle every time arguments is read.
 * Each class also has value-style equals, hashCode and toString, so two directions built from
 * equal arguments compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.favorites_wizard

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import java.io.Serializable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds

/**
 * Serves only as a namespace: it has no members of its own and is never instantiated, so
 * everything is reached through the companion object.
 */
abstract class FavoritesWizardActions {

    /**
     * Holds a single screen type, so equality, hashing and the Bundle all depend on that one
     * value.
     */
    private class FavoritesWizardToExternalLogin(
        private val type: ExternalLoginScreenType,
    ) : NavDirections {

        /**
         * The action identifier comes from the resource ID table and is the same for every
         * instance; only the Bundle contents differ.
         */
        override val actionId: Int = ResourceIds.action_favoritesWizard_to_externalLogin

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not affect this
         * object or later reads. The branch is chosen from the declared class, not the runtime
         * value, so every instance takes the same path.
         */
        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() = Bundle().apply {
                // Parcelable is tried first, so a type that is both Parcelable and Serializable is
                // stored as Parcelable. A Kotlin enum is Serializable through java.lang.Enum, so
                // an enum type reaches the second branch, not the throw.
                if (Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    putParcelable("type", this@FavoritesWizardToExternalLogin.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)
                ) {
                    putSerializable("type", this@FavoritesWizardToExternalLogin.type as Serializable)
                } else {
                    // Reached only if the argument type implements neither interface. The error
                    // surfaces when arguments is read, not when the direction is created by the
                    // factory.
                    throw UnsupportedOperationException(
                        ExternalLoginScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        /**
         * Equal when the other object is the same class and holds an equal type. actionId is not
         * compared because it is fixed for the class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesWizardToExternalLogin) return false
            if (type != other.type) return false
            return true
        }

        /**
         * Matches equals: only the type field feeds the hash.
         */
        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "ActionFavoritesWizardToExternalLogin(type=$type)"
        }
    }

    /**
     * Carries a required transactions screen and optional history options, which
     * toTransactionsHistory defaults to null.
     */
    private class FavoritesWizardToTransactionsHistory(
        private val navigationDirection: TransactionsScreen,
        private val historyOptions: HistoryOptions?,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_favoritesWizard_to_transactionsHistory

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TransactionsScreen::class.java)) {
                    // These keys are snake_case (navigation_direction, history_options). Bundle
                    // lookups are by exact string, so any reader must use exactly this spelling.
                    putParcelable("navigation_direction", this@FavoritesWizardToTransactionsHistory.navigationDirection as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransactionsScreen::class.java)
                ) {
                    putSerializable("navigation_direction", this@FavoritesWizardToTransactionsHistory.navigationDirection as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TransactionsScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                    // The nullable value is passed without a cast, which compiles only if
                    // HistoryOptions is a Parcelable type. So this branch is the one taken, and a
                    // null value is stored as a null entry under history_options rather than left
                    // out.
                    putParcelable("history_options", this@FavoritesWizardToTransactionsHistory.historyOptions)
                } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)
                ) {
                    putSerializable("history_options", this@FavoritesWizardToTransactionsHistory.historyOptions as Serializable?)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesWizardToTransactionsHistory) return false
            if (navigationDirection != other.navigationDirection) return false
            if (historyOptions != other.historyOptions) return false
            return true
        }

        /**
         * Combines the fields in declaration order with the multiplier 31, and a null
         * historyOptions adds 0. For example, a navigationDirection hash of 3 with null options
         * gives 31 * 3 + 0 = 93.
         */
        override fun hashCode(): Int {
            var result = navigationDirection.hashCode()
            result = 31 * result + (historyOptions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionFavoritesWizardToTransactionsHistory(navigationDirection=$navigationDirection, historyOptions=$historyOptions)"
        }
    }

    /**
     * Takes only a filter holder type, written under filter_holder_type, the same key
     * FavoritesWizardToItem uses for its own filter holder type.
     */
    private class FavoritesWizardToFilters(
        private val filterHolderType: FilterHolderType,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_favoritesWizard_to_filters

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
                    putParcelable("filter_holder_type", this@FavoritesWizardToFilters.filterHolderType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)
                ) {
                    putSerializable("filter_holder_type", this@FavoritesWizardToFilters.filterHolderType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FilterHolderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesWizardToFilters) return false
            if (filterHolderType != other.filterHolderType) return false
            return true
        }

        override fun hashCode(): Int {
            return filterHolderType.hashCode()
        }

        override fun toString(): String {
            return "ActionFavoritesWizardToFilters(filterHolderType=$filterHolderType)"
        }
    }

    /**
     * Both arguments are required, and each goes through its own Parcelable-then-Serializable
     * check, so either one can throw when arguments is read.
     */
    private class FavoritesWizardToBuy(
        private val itemSelectionType: ItemSelectionType,
        private val source: Source,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_favoritesWizard_to_buy

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putParcelable("item_selection_type", this@FavoritesWizardToBuy.itemSelectionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)
                ) {
                    putSerializable("item_selection_type", this@FavoritesWizardToBuy.itemSelectionType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ItemSelectionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                    putParcelable("source", this@FavoritesWizardToBuy.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Source::class.java)
                ) {
                    putSerializable("source", this@FavoritesWizardToBuy.source as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesWizardToBuy) return false
            if (itemSelectionType != other.itemSelectionType) return false
            if (source != other.source) return false
            return true
        }

        override fun hashCode(): Int {
            // Field order matters. With an itemSelectionType hash of 2 and a source hash of 5 the
            // result is 31 * 2 + 5 = 67, while the swapped hashes would give 31 * 5 + 2 = 157.
            var result = itemSelectionType.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionFavoritesWizardToBuy(itemSelectionType=$itemSelectionType, source=$source)"
        }
    }

    /**
     * item and userOfferId may be null, while filterHolderType is required. toItem defaults
     * userOfferId to null.
     */
    private class FavoritesWizardToItem(
        private val item: Item?,
        private val filterHolderType: FilterHolderType,
        private val userOfferId: String?,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_favoritesWizard_to_item

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
                    // Item is passed to putParcelable without a cast, which compiles only if Item
                    // is a Parcelable type. So this branch is taken, and a null item is stored as
                    // a null entry under item.
                    putParcelable("item", this@FavoritesWizardToItem.item)
                } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
                    putSerializable("item", this@FavoritesWizardToItem.item as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Item::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // putString accepts null, so a missing offer id is stored as a null entry. Its key
                // is camelCase, unlike the snake_case filter_holder_type written next.
                putString("userOfferId", this@FavoritesWizardToItem.userOfferId)
                // Uses the same key and the same type check as FavoritesWizardToFilters, so the
                // filter holder type travels in the same form to both targets.
                if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
                    putParcelable("filter_holder_type", this@FavoritesWizardToItem.filterHolderType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)
                ) {
                    putSerializable("filter_holder_type", this@FavoritesWizardToItem.filterHolderType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FilterHolderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesWizardToItem) return false
            if (item != other.item) return false
            if (filterHolderType != other.filterHolderType) return false
            if (userOfferId != other.userOfferId) return false
            return true
        }

        override fun hashCode(): Int {
            // A null item or a null userOfferId each adds 0. With no item, a filter holder hash of
            // 4 and no offer id, the result is 31 * (31 * 0 + 4) + 0 = 124.
            var result = item?.hashCode() ?: 0
            result = 31 * result + filterHolderType.hashCode()
            result = 31 * result + (userOfferId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionFavoritesWizardToItem(item=$item, filterHolderType=$filterHolderType, userOfferId=$userOfferId)"
        }
    }

    /**
     * Takes five arguments: a screen type, a source and three flags. The flags are primitives and
     * need no Parcelable or Serializable check.
     */
    private class FavoritesWizardToExchangeWizard(
        private val screenType: ExchangeWizardScreenType,
        private val isInitialStep: Boolean,
        private val isEmbeddedScreen: Boolean,
        private val source: Source,
        private val isBottomNavigationPaddingEnabled: Boolean,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_favoritesWizard_to_exchangeWizard

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java)) {
                    putParcelable("screenType", this@FavoritesWizardToExchangeWizard.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java)
                ) {
                    putSerializable("screenType", this@FavoritesWizardToExchangeWizard.screenType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ExchangeWizardScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The flags are written with putBoolean under their camelCase names. The order of
                // puts does not matter, because Bundle entries are looked up by key, not by
                // position.
                putBoolean("isBottomNavigationPaddingEnabled", this@FavoritesWizardToExchangeWizard.isBottomNavigationPaddingEnabled)
                putBoolean("isInitialStep", this@FavoritesWizardToExchangeWizard.isInitialStep)
                putBoolean("isEmbeddedScreen", this@FavoritesWizardToExchangeWizard.isEmbeddedScreen)
                // Source gets the same check here as in FavoritesWizardToBuy, so it is stored in
                // the same form on both routes.
                if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                    putParcelable("source", this@FavoritesWizardToExchangeWizard.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Source::class.java)
                ) {
                    putSerializable("source", this@FavoritesWizardToExchangeWizard.source as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        /**
         * All five fields are compared. The order differs from the put order in arguments, but
         * only each field's equality counts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesWizardToExchangeWizard) return false
            if (screenType != other.screenType) return false
            if (isInitialStep != other.isInitialStep) return false
            if (isEmbeddedScreen != other.isEmbeddedScreen) return false
            if (source != other.source) return false
            if (isBottomNavigationPaddingEnabled != other.isBottomNavigationPaddingEnabled) return false
            return true
        }

        override fun hashCode(): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so the flags always change the
            // hash. With screenType and source hashes of 0, isInitialStep true and the other flags
            // false, the steps give 1231, then 31 * 1231 + 1237 = 39398, then 1221338, then
            // 37862715. Larger inputs wrap around silently in Int arithmetic.
            var result = screenType.hashCode()
            result = 31 * result + isInitialStep.hashCode()
            result = 31 * result + isEmbeddedScreen.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + isBottomNavigationPaddingEnabled.hashCode()
            return result
        }

        /**
         * Lists every field by name, in constructor order. The text starts with Action, which the
         * class name does not.
         */
        override fun toString(): String {
            return "ActionFavoritesWizardToExchangeWizard(screenType=$screenType, isInitialStep=$isInitialStep, isEmbeddedScreen=$isEmbeddedScreen, source=$source, isBottomNavigationPaddingEnabled=$isBottomNavigationPaddingEnabled)"
        }
    }

    /**
     * The only way to build these directions. Each function returns the NavDirections interface,
     * so callers cannot depend on the private classes.
     */
    companion object {

        /**
         * Passes the type straight through. Nothing is checked until arguments is read.
         */
        fun toExternalLogin(type: ExternalLoginScreenType): NavDirections =
            FavoritesWizardToExternalLogin(type)

        /**
         * historyOptions may be left out by callers and then defaults to null, which is stored as
         * a null Bundle entry.
         */
        fun toTransactionsHistory(
            navigationDirection: TransactionsScreen,
            historyOptions: HistoryOptions? = null,
        ): NavDirections = FavoritesWizardToTransactionsHistory(
            navigationDirection,
            historyOptions,
        )

        /**
         * Passes the filter holder type straight through, with no defaults and no checks.
         */
        fun toFilters(filterHolderType: FilterHolderType): NavDirections =
            FavoritesWizardToFilters(filterHolderType)

        /**
         * Named arguments tie each value to its constructor parameter by name. Renaming a
         * parameter stops the build instead of quietly swapping the two values.
         */
        fun toBuy(
            itemSelectionType: ItemSelectionType,
            source: Source,
        ): NavDirections = FavoritesWizardToBuy(
            itemSelectionType = itemSelectionType,
            source = source,
        )

        /**
         * item may be null, and userOfferId defaults to null when callers leave it out.
         */
        fun toItem(
            item: Item?,
            filterHolderType: FilterHolderType,
            userOfferId: String? = null,
        ): NavDirections = FavoritesWizardToItem(
            item = item,
            filterHolderType = filterHolderType,
            userOfferId = userOfferId,
        )

        /**
         * All five parameters are required and have no defaults. The named constructor arguments
         * keep the three Boolean flags matched to their own fields.
         */
        fun toExchangeWizard(
            screenType: ExchangeWizardScreenType,
            isInitialStep: Boolean,
            isEmbeddedScreen: Boolean,
            source: Source,
            isBottomNavigationPaddingEnabled: Boolean,
        ): NavDirections = FavoritesWizardToExchangeWizard(
            screenType = screenType,
            isInitialStep = isInitialStep,
            isEmbeddedScreen = isEmbeddedScreen,
            source = source,
            isBottomNavigationPaddingEnabled = isBottomNavigationPaddingEnabled,
        )
    }
}
