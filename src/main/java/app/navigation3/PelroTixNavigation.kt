/*
 * Navigation event that carries one PelroTix transaction to show.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.offer.PelroTix

class PelroTixNavigation(
    val transaction: PelroTix,
) : NavigationEvent
