/*
 * Event asking the view to start sign-in with the given provider.
 */
package app.market

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInEvent(val signInProvider: SignInProvider) : MarketEvent()
