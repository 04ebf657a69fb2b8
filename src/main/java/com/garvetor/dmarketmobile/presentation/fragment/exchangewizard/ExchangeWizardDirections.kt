/*
 * Builds the navigation actions that leave the exchange wizard screen, each as a NavDirections
 * value that pairs a resource action id with an argument Bundle. Callers use only the companion
 * factory functions. The private data classes behind them hold the arguments and are exposed only
 * through the NavDirections interface. Each arguments getter builds a new Bundle on every read. It
 * writes a custom type as Parcelable when its declared class implements Parcelable, otherwise as
 * Serializable, and throws if the class implements neither. The Bundle keys must match the
 * argument names the destination screens read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchangewizard

import android.os.Bundle
import android.os.Parcelable

import app.resources3.ResourceIds

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType

import java.io.Serializable

import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion object as the only entry point, so nothing creates
 * this outer class itself.
 */
class ExchangeWizardDirections private constructor() {
  /**
   * Data class equality means two actions built from equal arguments compare equal.
   */
  private data class ActionExchangeWizardToExchange(
    val source: Source,
    val userGameId: String,
    val marketGameId: String
  ) : NavDirections {
    /**
     * The id is read from ResourceIds on every access and must be an action id known to the
     * navigation graph in use.
     */
    override val actionId: Int get() = ResourceIds.actionExchangeWizardToExchange

    /**
     * The Parcelable or Serializable choice is made on the declared class Source, not on the
     * runtime object, so every instance takes the same branch. The exception means the type
     * supports neither.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
        // This is a non-null cast, because source is non-nullable in this action.
        result.putParcelable("source", source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
        result.putSerializable("source", source as Serializable)
      } else {
        throw UnsupportedOperationException(Source::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Plain strings go in directly with putString, and both game ids are non-null here.
      result.putString("user_game_id", this.userGameId)
      result.putString("market_game_id", this.marketGameId)
      return result
    }
  }

  private data class ActionExchangeWizardToExternalLogin(
    val type: ExternalLoginScreenType
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.actionExchangeWizardToExternalLogin

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
        result.putParcelable("type", type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
        result.putSerializable("type", type as Serializable)
      } else {
        throw UnsupportedOperationException(ExternalLoginScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionExchangeWizardToFavoritesWizard(
    val exchangeScreenType: ExchangeWizardScreenType?,
    val source: Source?,
    val isBottomNavigationPaddingEnabled: Boolean,
    val isEmbeddedScreen: Boolean
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.actionExchangeWizardToFavoritesWizard

    override val arguments: Bundle get() {
      val result = Bundle()
      // The two flags are written first and unconditionally. If a later type check throws, the
      // partly filled Bundle is discarded along with the exception.
      result.putBoolean("isBottomNavigationPaddingEnabled",
          this.isBottomNavigationPaddingEnabled)
      result.putBoolean("isEmbeddedScreen", this.isEmbeddedScreen)
      // ExchangeWizardScreenType is a Parcelable enum, so this branch is the one taken for it.
      if (Parcelable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java)) {
        // Both the screen type and the source may be null. The nullable casts then store null
        // under their keys instead of failing.
        result.putParcelable("exchangeScreenType",
                        this.exchangeScreenType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java)) {
        result.putSerializable("exchangeScreenType",
                        this.exchangeScreenType as Serializable?)
      } else {
        throw UnsupportedOperationException(ExchangeWizardScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
        result.putSerializable("source", this.source as Serializable?)
      } else {
        throw UnsupportedOperationException(Source::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionExchangeWizardToFilters(
    val filterHolderType: FilterHolderType
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.actionExchangeWizardToFilters

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
        result.putParcelable("filter_holder_type", filterHolderType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
        result.putSerializable("filter_holder_type", filterHolderType as Serializable)
      } else {
        throw UnsupportedOperationException(FilterHolderType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionExchangeWizardToItem(
    val item: Item?,
    val filterHolderType: FilterHolderType,
    val userOfferId: String?
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.actionExchangeWizardToItem

    override val arguments: Bundle get() {
      val result = Bundle()
      // item may be null and is then stored as a null value. userOfferId may also be null, and
      // putString stores it as null.
      if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
        result.putParcelable("item", this.item as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
        result.putSerializable("item", this.item as Serializable?)
      } else {
        throw UnsupportedOperationException(Item::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("userOfferId", this.userOfferId)
      // This uses the same filter_holder_type key and encoding as the filters action.
      if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
        result.putParcelable("filter_holder_type", filterHolderType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
        result.putSerializable("filter_holder_type", filterHolderType as Serializable)
      } else {
        throw UnsupportedOperationException(FilterHolderType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionExchangeWizardToUsdAction(
    val screenType: UsdActionScreenType
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.actionExchangeWizardToUsdAction

    override val arguments: Bundle get() {
      val result = Bundle()
      // As with the other actions, an unsupported type fails only when navigation reads arguments,
      // not when toUsdAction is called.
      if (Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
        result.putParcelable("screen_type", screenType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
        result.putSerializable("screen_type", screenType as Serializable)
      } else {
        throw UnsupportedOperationException(UsdActionScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The factory functions are the public API. Each returns a new action object typed only as
   * NavDirections.
   */
  companion object {
    fun toExchange(
      source: Source,
      userGameId: String,
      marketGameId: String
    ): NavDirections = ActionExchangeWizardToExchange(source, userGameId,
        marketGameId)

    fun toExternalLogin(type: ExternalLoginScreenType): NavDirections =
        ActionExchangeWizardToExternalLogin(type)

    /**
     * Both flags default to false, so a caller that passes only the screen type and source gets a
     * screen that is not embedded and has no bottom-navigation padding.
     */
    fun toFavoritesWizard(
      exchangeScreenType: ExchangeWizardScreenType?,
      source: Source?,
      isBottomNavigationPaddingEnabled: Boolean = false,
      isEmbeddedScreen: Boolean = false
    ): NavDirections = ActionExchangeWizardToFavoritesWizard(exchangeScreenType, source,
        isBottomNavigationPaddingEnabled,
        isEmbeddedScreen)

    fun toFilters(filterHolderType: FilterHolderType): NavDirections =
        ActionExchangeWizardToFilters(filterHolderType)

    /**
     * userOfferId defaults to null, which is then stored as a null string under the userOfferId
     * key.
     */
    fun toItem(
      item: Item?,
      filterHolderType: FilterHolderType,
      userOfferId: String? = null
    ): NavDirections = ActionExchangeWizardToItem(item, filterHolderType, userOfferId)

    fun toUsdAction(screenType: UsdActionScreenType): NavDirections =
        ActionExchangeWizardToUsdAction(screenType)
  }
}
