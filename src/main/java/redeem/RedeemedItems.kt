/*
 * Event carrying the item list returned by a successful code redeem.
 */
package redeem

import com.garvetor.dmarketmobile.model.Item

class RedeemedItems(val items: List<Item>) : RedeemState()
