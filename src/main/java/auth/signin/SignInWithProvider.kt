/*
 * A LoginEvent that names a SignInProvider and carries two flags, isConfirmed and isLinking.
 */
package auth.signin

import com.garvetor.dmarketmobile.model.SignInProvider

class SignInWithProvider(
    val isConfirmed: Boolean,
    val isLinking: Boolean,
    val signInProvider: SignInProvider
): LoginEvent()
