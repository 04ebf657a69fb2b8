/*
 * A LoginEvent that pairs a SignInProvider with a resultHash string.
 */
package auth.signin

import com.garvetor.dmarketmobile.model.SignInProvider

class ProviderAuthResult(
    val signInProvider: SignInProvider,
    val resultHash: String
): LoginEvent()
