/*
 * Event that carries the chosen sign-in provider to the section handler.
 */
package app.action

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInProviderAction(val signInProvider: SignInProvider) : SectionBase()
