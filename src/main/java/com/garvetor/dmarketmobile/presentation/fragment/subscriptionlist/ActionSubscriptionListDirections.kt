/*
 * Builds the navigation step from the subscription list to a subscription screen and packs the
 * chosen MarketSubscription into a Bundle under the "market_subscription" key, the same key
 * onFragmentResult reads back. The outer class has a private constructor, so the companion factory
 * is the only way to get an instance. The private data class supplies the action id and builds the
 * arguments.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscriptionlist

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.MarketSubscription
import java.io.Serializable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R

public abstract class ActionSubscriptionListDirections private constructor() {
  private data class ActionSubscriptionListToSubscription(
    private val marketSubscription: MarketSubscription
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_subscription

    /**
     * A new Bundle is built on every read, and the storage type is picked from
     * MarketSubscription's declared class.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable, and the same branch runs on every call.
        if (Parcelable::class.java.isAssignableFrom(MarketSubscription::class.java)) {
          result.putParcelable("market_subscription", this.marketSubscription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketSubscription::class.java)) {
          result.putSerializable("market_subscription", this.marketSubscription as Serializable)
        } else {
          // The failure surfaces only when arguments is read, not when the directions object is
          // created.
          throw UnsupportedOperationException("${MarketSubscription::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToSubscription(marketSubscription: MarketSubscription): NavDirections =
        ActionSubscriptionListToSubscription(marketSubscription)
  }
}
