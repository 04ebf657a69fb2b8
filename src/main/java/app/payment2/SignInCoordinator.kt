/*
 * Coordinates sign-in work: each public operation passes a private builder, the caller's scope and
 * its handler to CoroutineLaunchers, and the builder runs the real call on a background or storage
 * dispatcher. Provider sign-in first reads the current user to decide whether to send a social
 * account merge hash with the request. Credential sign-in passes the authorization result to the
 * user repository, and session refresh loads support data. Requesting a sign-in code for Steam
 * copies the web view's cookies for the configured community URL into cookie storage, and fails
 * when there are none.
 */
package app.payment2

import android.webkit.CookieManager
import config.RemoteConfig
import config.RemoteConfigKey
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.market.model.SteamErrorCode
import app.market.model.TransferMode
import app.repository.MarketService
import app.support.SupportDataProvider
import app.tasks.SteamCookieStorage
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.SignInProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * Keeps no mutable state of its own, so every result depends only on the injected collaborators at
 * the time each coroutine runs.
 */
class SignInCoordinator(
    private val dispatchers: CoroutineDispatchers,
    private val repository: MarketService,
    private val userManager: UserRepository,
    private val supportDataProvider: SupportDataProvider,
    private val remoteConfig: RemoteConfig,
    private val steamCookieStorage: SteamCookieStorage
) : AuthInteractor {

    override fun isSignedIn(): Boolean = userManager.isSignedIn()

    override fun signInWithProvider(
        signInProvider: SignInProvider,
        signInFlow: TransferMode,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope = scope,
        asyncBlock = { scope -> signInAsync(scope, signInProvider, signInFlow) },
        asyncHandler = asyncHandler
    )

    private fun signInAsync(
        scope: CoroutineScope,
        provider: SignInProvider,
        signInFlow: TransferMode
    ): Deferred<SignInState> = scope.async(dispatchers.background) {
        // Any failure to load the user is treated as having no user. Sign-in then goes ahead with
        // needMigration false instead of failing.
        val user = try {
            userManager.getUser(false)
        } catch (e: Exception) {
            null
        }
        val sid = user?.steamId
        // This is true only when a user was loaded, its steamId is null or blank, and a
        // linked-game map exists without the provider id. A null map yields null, which is not
        // false, so it counts as no migration.
        val needMigration = sid.isNullOrBlank() && user != null &&
            user.linkedGameUserMap?.containsKey(provider.id) == false
        // A token is only passed for signed-in users that still need linking or are outside the P2P flow
        val token = if (userManager.isSignedIn() &&
            (needMigration || signInFlow != TransferMode.P2P)) {
            // For example, a signed-in user in the P2P flow who needs migration gets the hash,
            // while the same user without migration gets null.
            userManager.getSocialAccountMergeHash()
        } else {
            null
        }
        // The SignInState returned here is the value the Deferred delivers to asyncHandler.
        repository.signIn(provider, token)
    }

    override fun refreshSession(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope = scope,
        asyncBlock = { scope -> loadSupportDataAsync(scope) },
        asyncHandler = asyncHandler
    )

    private fun loadSupportDataAsync(
        scope: CoroutineScope
    ): Deferred<SupportData> = scope.async(dispatchers.background) {
        supportDataProvider.loadSupportData()
    }

    override fun signInWithCredentials(
        authorizationResultType: String,
        resultHash: String,
        signInProviderId: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope = scope,
        asyncBlock = { scope ->
            sendAuthorizationResultAsync(
                scope,
                authorizationResultType,
                resultHash,
                signInProviderId
            )
        },
        asyncHandler = asyncHandler
    )

    private fun sendAuthorizationResultAsync(
        scope: CoroutineScope,
        authorizationResultType: String,
        resultHash: String,
        signInProviderId: String
    ): Deferred<UserProfile> = scope.async(dispatchers.background) {
        userManager.changeAddress(authorizationResultType, resultHash, signInProviderId)
    }

    override fun requestSignInCode(
        signInProviderId: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = CoroutineLaunchers.launchWithHandler(
        scope = scope,
        blockProvider = { scope -> saveSteamCookiesAsync(scope, signInProviderId) },
        launchHandler = launchHandler
    )

    /**
     * The Deferred is returned as a Job, so launchHandler sees only completion or failure. For any
     * provider id other than Steam, the block completes without doing anything.
     */
    private fun saveSteamCookiesAsync(
        scope: CoroutineScope,
        signInProviderId: String
    ): Job = scope.async(dispatchers.storage) {
        if (signInProviderId == SignInProvider.STEAM.id) {

            val url = remoteConfig.getString(RemoteConfigKey.STEAM_COMMUNITY_BASE_URL)
            val cookie = CookieManager.getInstance().getCookie(url)

            TelemetryController.logger.log("url = $url")
            // Only whether a cookie exists is logged, never its value.
            TelemetryController.logger.log("cookies = ${if (cookie.isNullOrEmpty()) "none" else "<redacted>"}")

            if (cookie.isNullOrEmpty())
                // Missing cookies fail the job here, before anything is written to
                // steamCookieStorage.
                throw AuthInteractor.NullValueException()

            steamCookieStorage.saveCookies(cookie)
        }
    }

    override fun getSignInState(errorCode: String): SteamErrorCode {
        // Runs synchronously on the caller's thread and only maps the raw code through
        // SteamErrorCode.fromErrorCode.
        return SteamErrorCode.fromErrorCode(errorCode)
    }

}
