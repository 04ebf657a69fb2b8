/*
 * Home event that openRalvaVia posts with its screen parameters.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class OpenRalvaViaEvent(val params: RalvaViaScreenParams): ActionDestination()
