/*
 * Navigation event asking the host to start buying for a source.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.Source

class BuyEvent(val source: Source) : NavigationEvent
