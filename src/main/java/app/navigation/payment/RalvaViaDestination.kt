/*
 * Payment event that carries the screen parameters held in RalvaViaScreenParams.
 */
package app.navigation.payment

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class RalvaViaDestination(
    val screenParams: RalvaViaScreenParams
) : PaymentDestination()
