/*
 * Derives the sign-in state from a nullable user. Each state carries the Steam link state and a
 * blockchain field validation computed from the same user. fromUser decides which state applies,
 * and isSignedIn groups the states for callers.
 */
package app.market.model

sealed class AuthState(
    open val steamState: SteamAccountState,
    private val blockchainState: FieldValidation,
) {
    /**
     * True only for LoggedIn and EmailNotConfirmed, so EmailNotAdded and LoggedOut both count as
     * signed out.
     */
    fun isSignedIn(): Boolean = this is LoggedIn || this is EmailNotConfirmed

    data object LoggedOut :
        AuthState(SteamAccountState.UnlinkedSteamState, FieldValidation.Invalid)

    data class EmailNotAdded(override val steamState: SteamAccountState, val blockchainState: FieldValidation) :
        AuthState(steamState, blockchainState)

    data class EmailNotConfirmed(
        override val steamState: SteamAccountState,
        val blockchainState: FieldValidation,
        val email: String,
    ) :
        AuthState(steamState, blockchainState)

    data class LoggedIn(override val steamState: SteamAccountState, val blockchainState: FieldValidation) :
        AuthState(steamState, blockchainState)

    companion object {
        fun fromUser(user: User2?): AuthState = when {
            user == null -> LoggedOut
            // Branch order matters here: a missing or blank email is checked before verification,
            // so an unverified user without an email lands in EmailNotAdded.
            user.email.isNullOrBlank() -> EmailNotAdded(
                SteamAccountState.fromUser(user),
                FieldValidation.fromField(user),
            )
            !user.isEmailVerified -> EmailNotConfirmed(
                SteamAccountState.fromUser(user),
                FieldValidation.fromField(user),
                requireNotNull(user.email)
            )
            else -> LoggedIn(
                SteamAccountState.fromUser(user),
                FieldValidation.fromField(user),
            )
        }
    }
}
