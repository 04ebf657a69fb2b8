/*
 * Home event that openConnectAccount posts with the provider to connect.
 */
package app.home

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInProviderEvent(val signInProvider: SignInProvider) : ActionDestination()
