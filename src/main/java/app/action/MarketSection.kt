/*
 * Closed set of market sections; every case is a singleton except Favorites, which carries a
 * Source, so a when over it can be exhaustive without else.
 */
package app.action

import com.garvetor.dmarketmobile.model.Source

sealed class MarketSection {
  data object MarketAllItems : MarketSection()

  data object MarketDmItems : MarketSection()

  data object MarketP2PItems : MarketSection()

  data object GameMaintenance : MarketSection()

  data object NonPublicInventory : MarketSection()

  data object LoggedOut : MarketSection()

  data object Offers : MarketSection()

  data object Targets : MarketSection()

  data class Favorites(val source: Source) : MarketSection()

  data object MyItems : MarketSection()

  data object ConnectSteam : MarketSection()

  /**
   * An empty companion still lets extension functions be declared on MarketSection.Companion.
   */
  companion object
}
