/*
 * Builds the navigation action that carries a MarketSubscription from the subscription screen to
 * the refill screen. The companion factory returns a private NavDirections implementation. Its
 * action id comes from ResourceIds. Its argument bundle is rebuilt on every read and stores the
 * subscription under the key "market_subscription", as either a Parcelable or a Serializable.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.MarketSubscription
import app.resources3.ResourceIds
import java.io.Serializable

abstract class SubscriptionActions {
    private class ActionSubscriptionToRefillForSubscription(
        private val marketSubscription: MarketSubscription,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionSubscriptionToRefillForSubscription

        override val arguments: Bundle
            get() =
                Bundle().apply {
                    // The check inspects the declared class, not the instance, so every call takes
                    // the same branch. Parcelable wins when MarketSubscription implements both
                    // interfaces. A class implementing neither makes every read of arguments
                    // throw.
                    when {
                        Parcelable::class.java.isAssignableFrom(MarketSubscription::class.java) ->
                            putParcelable(
                                "market_subscription",
                                marketSubscription as Parcelable,
                            )

                        Serializable::class.java.isAssignableFrom(MarketSubscription::class.java) ->
                            putSerializable(
                                "market_subscription",
                                marketSubscription as Serializable,
                            )

                        else ->
                            throw UnsupportedOperationException(
                                MarketSubscription::class.java.name +
                                    " must implement Parcelable or Serializable or must " +
                                    "be an Enum.",
                            )
                    }
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison, so only another instance of this private type can be equal.
            if (javaClass != other?.javaClass) return false

            other as ActionSubscriptionToRefillForSubscription

            // Equality depends only on the carried subscription, matching hashCode below, so two
            // actions built from equal subscriptions compare equal.
            return marketSubscription == other.marketSubscription
        }

        override fun hashCode(): Int = marketSubscription.hashCode()

        override fun toString(): String = "ActionSubscriptionToRefillForSubscription(marketSubscription=$marketSubscription)"
    }

    companion object ActionFactory {
        /**
         * This is the only way to obtain the action, because the implementing class is private.
         * Callers see it as plain NavDirections.
         */
        fun create(marketSubscription: MarketSubscription): NavDirections =
            ActionSubscriptionToRefillForSubscription(
                marketSubscription = marketSubscription,
            )
    }
}
