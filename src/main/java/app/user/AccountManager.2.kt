package app.user

import android.webkit.CookieManager
import app.logging.TelemetryBootstrap
import app.market.model.AuthState
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserBlockedBalance
import app.util.mapsContentEqual
import app.util.toHexString
import com.garvetor.dmarketmobile.data.work.RegisterPushNotificationsTokenWork
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountManager {
    private suspend fun CoroutineScope.signOutAction(
        owner: AccountManager,
        newUser: User2?,
        newState: AuthState,
        oldUser: User2?,
        oldState: AuthState
    ) {
        val accountManager = owner

        // The user is emitted before the auth state, so currentUserEvents already holds the new
        // user when the state is emitted.
        accountManager.currentUserEvents.emit(newUser)
        // Skip re-emitting the same state unless the user's attributes changed
        if (!(newState == accountManager.authStateEvents.replayCache.lastOrNull() &&
                (oldUser == null || oldUser.attributes.let { attributes ->
                    attributes == null || mapsContentEqual(attributes, newUser?.attributes)
                }))
        ) {
            TelemetryBootstrap.logger.d("New user state: $newState")
            accountManager.authStateEvents.emit(newState)
        }
        if (newState != AuthState.LoggedOut) {
            if (newState is AuthState.LoggedIn) {
                accountManager.authListener.onLoggedIn()
            }
            // handleSignedIn runs only on the move out of LoggedOut, not on each update while
            // already signed in.
            if (oldState == AuthState.LoggedOut && oldState != newState) {
                accountManager.handleSignedIn()
            }
            val userId = newUser?.id
            if (userId != null) {
                FirebaseCrashlytics.getInstance().setUserId(userId)
                // Runs on IO in this scope so that this function does not wait for the real-time
                // subscription.
                launch(Dispatchers.IO) { RealtimeSubscribeAction(accountManager, userId) }
            }
            // Balances are fetched only when userEvents has no value yet, so repeated logged-in
            // updates do not refetch them.
            if (accountManager.userEvents.replayCache.lastOrNull() == null) {
                accountManager.refreshBalance()
                accountManager.refreshBlockedBalance()
                accountManager.refreshCashback()
            }
        } else {
            // Signed out: stop the balance jobs and clear the session data
            val job = accountManager.balanceJob
            // Each job is cancelled and its field cleared, so a later sign-in does not find a job
            // left from this session.
            if (job != null) {
                job.cancel()
            }
            accountManager.balanceJob = null
            val job2 = accountManager.blockedBalanceJob
            if (job2 != null) {
                job2.cancel()
            }
            accountManager.blockedBalanceJob = null
            val job3 = accountManager.cashbackBalanceJob
            if (job3 != null) {
                job3.cancel()
            }
            accountManager.cashbackBalanceJob = null
            // Cached values are dropped so the next signed-in user never sees these balances.
            accountManager.cachedBalance = null
            accountManager.cachedBlockedBalance = null
            accountManager.cachedCashback = null
            RegisterPushNotificationsTokenWork.schedule(accountManager.context)
            accountManager.userDataStore.clear()
            CookieManager.getInstance().removeAllCookies(null)
            // Flush writes the cookie removal to storage.
            CookieManager.getInstance().flush()
            FirebaseCrashlytics.getInstance().setUserId("00000000-0000-0000-0000-000000000000")
            // Unsubscribe errors are logged and not rethrown, since the session data is already
            // cleared at this point.
            try {
                accountManager.realtimeMessages.unsubscribe()
            } catch (th: Throwable) {
                TelemetryBootstrap.logger.e(th, "Error occurred while unsubscribe from marketplace real-time messages")
            }
        }
    }

    private suspend fun emitPayload(balance: UserBalance) {
        userEvents.emit(balance)
    }

    private suspend fun emitBlockedBalance(blockedBalance: UserBlockedBalance) {
        balanceEvents.emit(blockedBalance)
    }

    private suspend fun emitPair(pair: Pair<*, *>) {
        cashbackEvents.emit(pair)
    }

    /**
     * Stores the hex form of the 16-byte MD5 digest of appKey in sessionToken and returns it.
     */
    private suspend fun computeFingerprint(): String {
        val instance = MessageDigest.getInstance("MD5")
        val bytes = appKey.toByteArray(Charsets.UTF_8)
        instance.update(bytes)
        val digest = instance.digest()
        val hexString = toHexString(digest)
        TelemetryBootstrap.logger.d("Set fingerprint: $hexString")
        sessionToken = hexString
        return hexString
    }

    private suspend fun fetchCurrentUser(token: String): Any? {
        return restApi.getCurrentUser(apiKey, token)
    }

    private suspend fun fetchCurrentUserSecurity(token: String): Any? {
        return restApi.getCurrentUserSecurity(apiKey, token)
    }
}
