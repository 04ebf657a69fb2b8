package connectaccount

import com.garvetor.dmarketmobile.model.SignInProvider

/**
 * The host of the connect-account prompt: it starts the sign-in with the chosen provider or closes
 * the prompt.
 */
interface ConnectAccountListener {
    fun onSignIn(signInProvider: SignInProvider)

    fun onDismiss()
}
