/*
 * Navigation event carrying the parameters for the RalvaVia screen.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class RalvaViaNavigation(
    val ralvaViaScreenParams: RalvaViaScreenParams,
) : NavigationEvent
