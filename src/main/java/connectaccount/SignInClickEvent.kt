/*
 * Event carrying the provider whose sign-in the user asked to start.
 */
package connectaccount

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInClickEvent(
    val signInProvider: SignInProvider
): ConnectAccountEvent()
