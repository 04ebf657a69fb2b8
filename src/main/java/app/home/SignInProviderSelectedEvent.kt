/*
 * Home event posted when the withdrawal check returns a provider that still needs linking.
 */
package app.home

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInProviderSelectedEvent(val signInProvider: SignInProvider) : ActionDestination()
