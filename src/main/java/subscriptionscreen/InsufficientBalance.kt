/*
 * Purchase-failure event carrying the subscription that lacked enough balance.
 */
package subscriptionscreen

import com.garvetor.dmarketmobile.model.MarketSubscription

class InsufficientBalance(val subscription: MarketSubscription) : SubscriptionEvent()
