/*
 * Navigation event carrying screen parameters for the next screen.
 */
package app.ralvavia

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class RalvaViaAction(
    val screenParams: RalvaViaScreenParams
) : NavAction()
