/*
 * Navigation event carrying the sign-in provider; onSignInClicked always sends STEAM through it.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInEvent(val signInProvider: SignInProvider) : NavigationEvent
