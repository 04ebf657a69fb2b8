package app.email.link

import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType

/**
 * The host of the e-mail link screen: it takes the screen's outcomes.
 */
interface EmailLinkListener {
    fun navigate(destination: EmailScreenType)
    fun close()
    fun openLogin()
    fun goBack()
    fun openSignUp()
}
