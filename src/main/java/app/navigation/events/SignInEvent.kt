/*
 * Navigation event asking to start sign-in with the given provider.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInEvent(val signInProvider: SignInProvider) : NavigationEvent
