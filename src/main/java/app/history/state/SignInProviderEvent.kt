/*
 * Event carrying the sign-in provider chosen through the signIn call.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.SignInProvider

internal class SignInProviderEvent(val signInProvider: SignInProvider) : MyItemsEvent()
