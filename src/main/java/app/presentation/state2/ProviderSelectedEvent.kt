/*
 * Event that AccountNotConnectedViewModel.onSignIn posts with the chosen provider.
 */
package app.presentation.state2

import com.garvetor.dmarketmobile.model.SignInProvider

class ProviderSelectedEvent(val signInProvider: SignInProvider) : SignInEvent()
