/*
 * View event that carries only a sign-in provider.
 */
package items

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInProviderAction(
    val signInProvider: SignInProvider,
) : ItemsAction()
