/*
 * Success event carrying the subscription returned by the purchase result.
 */
package subscriptionscreen

import com.garvetor.dmarketmobile.model.MarketSubscription

class SubscriptionPurchased(val subscription: MarketSubscription) : SubscriptionEvent()
