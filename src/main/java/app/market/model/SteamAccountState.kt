/*
 * Classifies a user's Steam link. No user, or a null or empty steamId, gives UnlinkedSteamState;
 * otherwise steamIsProfilePrivate selects VerifiedSteamState when true and UnverifiedSteamState
 * when false.
 */
package app.market.model

sealed class SteamAccountState {
    object VerifiedSteamState : SteamAccountState()
    object UnverifiedSteamState : SteamAccountState()
    object UnlinkedSteamState : SteamAccountState()

    companion object {
        fun fromUser(user: User2?): SteamAccountState {
            return if (user == null || user.steamId.isNullOrEmpty())
                UnlinkedSteamState
            else if (user.steamIsProfilePrivate) VerifiedSteamState else UnverifiedSteamState
        }
    }
}
