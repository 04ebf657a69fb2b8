/*
 * Exchange wizard event that carries the chosen sign-in provider.
 */
package app.navigation2

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInProviderSelected(val signInProvider: SignInProvider) : ExchangeWizardAction()
