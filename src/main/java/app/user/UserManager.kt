/*
 * Keeps the signed-in user's session and cached account data on top of the REST API and the token
 * manager. Authorized calls get their access token through loadSettings, which asks the token
 * manager. Calls that change the account then reload the user with getUser(true), or apply the
 * user the backend returns, so the observed user and login state follow the backend's latest
 * answer. Sign-in steps go through authorize, which stores a token pair only on an "Authorized"
 * result. clearSession resets every cached value, and listenRealtime ties the realtime channels
 * and the balance reloads to the token and user state.
 */
package app.user

import app.auth.TokenManager
import app.market.model.ActivityStatus
import app.market.model.AuthResult
import app.market.model.AuthResult.AuthErrorType
import app.market.model.AuthResult2
import app.market.model.AuthState
import app.market.model.Result2
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserBlockedBalance
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.AccountSettingsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.AuthorizationResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.ChangePasswordBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ConfirmAgreementsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ChangeUsernameBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CreatePasswordBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.EnableMfaOtpBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ExchangeTokenBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.data.rest.entity.IpConfirmationHashEntity
import com.garvetor.dmarketmobile.data.rest.entity.RedeemCodeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResendEmailBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResendIpConfirmationEmailBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResetPasswordBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResetPasswordCompleteBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SignInBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SteamApiKeyEntity
import com.garvetor.dmarketmobile.data.rest.entity.StorefrontSettingsEntity
import com.garvetor.dmarketmobile.data.rest.entity.TradeUrlBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UpdateSteamEmailBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserAccountRemovalRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserPaymentCountryBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.VerifyOtpBodyEntity
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.UserKycState
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import app.centrifugo.AlvaRioManager
import app.market.model.BalanceUpdatedAlvaRio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import token.TokenData
import token.TokenState

/**
 * The signed-in user over the REST API: signs in and out, keeps the session's token pair in the
 * token manager, and holds the user, the balances and the KYC state the screens observe.
 *
 * Several members are named apart from what they do; each does what its callers ask of it
 * (updateProfile signs in with e-mail and password, loadCurrencies reloads the balance, and so on).
 */
class UserManager(
    private val restApi: GarvetorRestApi,
    private val environmentVersion: String,
    private val moshi: Moshi,
    private val tokenManager: TokenManager,
) : UserRepository {

    /**
     * Null before the first load and after clearSession. Only applyUser and clearSession write it,
     * and applyUser sets loginState from the same user.
     */
    private val userState = MutableStateFlow<User2?>(null)
    /**
     * Set by AuthState.fromUser in applyUser; clearSession resets it to LoggedOut.
     */
    private val loginState = MutableStateFlow<AuthState>(AuthState.LoggedOut)
    /**
     * Written only by refreshBalance and clearSession; null until the first load.
     */
    private val balanceState = MutableStateFlow<UserBalance?>(null)
    /**
     * Written only by refreshBlockedBalance and clearSession.
     */
    private val blockedBalanceState = MutableStateFlow<UserBlockedBalance?>(null)
    /**
     * Written only by refreshCashbackBalance and clearSession.
     */
    private val cashbackState = MutableStateFlow<Pair<*, *>?>(null)
    /**
     * A plain cache that is not observable: getKycState fills it, getCachedKycState reads it and
     * clearSession empties it.
     */
    private var kycState: UserKycState? = null

    // Sign-in: e-mail and password, the 2FA code, IP confirmation, the exchange of a result hash

    override suspend fun logIn(email: String, password: String): AuthResult =
        authorize(email, null) { restApi.signIn(environmentVersion, SignInBodyEntity(email, password)) }

    /**
     * remember is not passed on, so this is the same request as logIn.
     */
    override suspend fun updateProfile(email: String, password: String, remember: Boolean): AuthResult =
        logIn(email, password)

    /**
     * The id the backend answers with becomes an empty string when it is missing.
     */
    override suspend fun signUp(email: String, password: String, subscribeToNewsletters: Boolean): app.market.model.SignInResult = try {
        app.market.model.SignInResult.Success(restApi.signUp(environmentVersion, com.garvetor.dmarketmobile.data.rest.entity.SignUpBodyEntity(email, password, "", isSubscribedToNewsletters = subscribeToNewsletters)).id.orEmpty())
    } catch (e: HttpException) {
        // The parsed error body's code chooses the failure type. When no error body parses, the
        // original HttpException is rethrown to the caller.
        app.market.model.SignInResult.Failure(app.market.model.SignInResult.ErrorType.fromValue((GarvetorHttpException(e.response()!!, moshi).garvetorErrorBody ?: throw e).code))
    }

    override suspend fun isEmailExisting(email: String): Boolean =
        restApi.isEmailExisting(environmentVersion, com.garvetor.dmarketmobile.data.rest.entity.IsEmailExistingBodyEntity(email)).isExisting

    /**
     * resultHash is the hash that an earlier authorize handed back in TwoFAVerify. No e-mail is
     * known here, so a pending or failed result carries an empty or null one.
     */
    override suspend fun changePassword(resultHash: String, code: String): AuthResult =
        authorize(null, null) { restApi.verifyOtp(environmentVersion, VerifyOtpBodyEntity(code, resultHash)) }

    /**
     * Confirms the IP with the hash from the confirmation step. A success starts the session
     * through authorize, like the other sign-in steps.
     */
    override suspend fun requestPasswordReset(hash: String): AuthResult =
        authorize(null, null) { restApi.clientIpConfirm(environmentVersion, IpConfirmationHashEntity(hash)) }

    /**
     * authorizationResultType is not read. This is the one path that passes a sign-in provider id
     * on to the stored token data.
     */
    override suspend fun changeAddress(
        authorizationResultType: String,
        resultHash: String,
        signInProviderId: String
    ): AuthResult =
        authorize(null, signInProviderId) { restApi.exchangeToken(environmentVersion, ExchangeTokenBodyEntity(resultHash)) }

    /**
     * The same exchange as changeAddress, but the stored token data gets no provider id.
     */
    override suspend fun confirmPasswordReset(exchangeToken: String): AuthResult =
        authorize(null, null) { restApi.exchangeToken(environmentVersion, ExchangeTokenBodyEntity(exchangeToken)) }

    /**
     * The AuthResult is dropped; the session still starts when the exchange is authorized.
     */
    override suspend fun submitKycDocument(exchangeToken: String) {
        confirmPasswordReset(exchangeToken)
    }

    /**
     * Runs one authorization call and reads its answer: tokens start the session, a pending step
     * (2FA code, IP confirmation) is handed back, a refusal becomes a Failure with the backend's code.
     */
    private suspend fun authorize(
        email: String?,
        signInProviderId: String?,
        call: suspend () -> AuthorizationResultEntity
    ): AuthResult {
        // Only an HttpException with a parsable error body becomes a Failure. Other exceptions,
        // and an error without a body, propagate to the caller.
        val result = try {
            call()
        } catch (e: HttpException) {
            val body = GarvetorHttpException(e.response()!!, moshi).garvetorErrorBody ?: throw e
            return AuthResult.Failure(AuthErrorType.fromLabel(body.code), body.message, email)
        }
        // The result string chooses the outcome. Any value other than the three known ones becomes
        // a Failure built from the entity's own error code and message.
        return when (result.result) {
            "Authorized" -> {
                // The tokens must be stored before getUser, because getUser fetches its token
                // through loadSettings.
                startSession(result, signInProviderId)
                val user = getUser(true)
                // The backend's e-mail is preferred over the one the user typed; with neither, the
                // e-mail is empty.
                AuthResult.Success(user.id, user.email ?: email.orEmpty())
            }
            "OTPVerifyRequired" -> AuthResult.TwoFAVerify(email.orEmpty(), result.resultHash.orEmpty())
            "IPConfirmationRequired" -> AuthResult.IpConfirmation(email.orEmpty())
            else -> AuthResult.Failure(AuthErrorType.fromLabel(result.errorCode), result.errorMessage, email)
        }
    }

    /**
     * Missing token strings become empty. An expiry that is missing or not numeric becomes 0, and
     * getTokenExpiryMillis later multiplies the stored expiry by 1000.
     */
    private suspend fun startSession(result: AuthorizationResultEntity, signInProviderId: String?) {
        tokenManager.updateTokenData(
            TokenData(
                accessToken = result.authToken.orEmpty(),
                accessTokenExpiresAt = result.authTokenExpiresAt?.toLongOrNull() ?: 0,
                refreshToken = result.refreshToken.orEmpty(),
                refreshTokenExpiresAt = result.refreshTokenExpiresAt?.toLongOrNull() ?: 0,
                signInProviderId = signInProviderId
            )
        )
    }

    // The session

    override fun isLoggedIn(): Boolean = tokenManager.hasTokenData()

    /**
     * Every authorized call here takes its token from this. getTwoFactorStatus is the only caller
     * that asks the token manager with true instead.
     */
    override suspend fun loadSettings(): String = tokenManager.refreshToken(false)

    /**
     * runBlocking holds the calling thread until the token call finishes. With no stored token
     * data, the token manager is not asked and the result is null.
     */
    override fun getAccessToken(): String? = if (isLoggedIn()) runBlocking { loadSettings() } else null

    /**
     * Any failure or missing expiry gives 0; otherwise the value is multiplied by 1000, so a
     * stored 1700 becomes 1,700,000.
     */
    override fun getTokenExpiryMillis(): Long =
        runCatching { runBlocking { tokenManager.fetchTokenData(false) } }.getOrNull()
            ?.accessTokenExpiresAt?.times(1000) ?: 0L

    override suspend fun getTwoFactorStatus(): app.market.model.OtpStatus {
        val token = tokenManager.refreshToken(true)
        // When 2FA is on, one request is enough. When it is off, a second request with the same
        // token fetches the secret needed to enable it.
        if (restApi.getCurrentUserSecurity(environmentVersion, token).mfa.otp.isEnabled) return app.market.model.OtpStatus.Enabled
        return app.market.model.OtpStatus.Disabled(restApi.getSecurityMfaOtpSecret(environmentVersion, token).secret)
    }

    /**
     * Local only, with no backend call. Every cached value is reset, so observers see a null user
     * and balances and the LoggedOut state.
     */
    override suspend fun clearSession() {
        tokenManager.clearTokenData()
        userState.value = null
        loginState.value = AuthState.LoggedOut
        balanceState.value = null
        blockedBalanceState.value = null
        cashbackState.value = null
        kycState = null
    }

    override suspend fun endSession() {
        // The backend logout, including getting its token, is wrapped in runCatching, so its
        // failure never stops the local clear that follows.
        runCatching { restApi.logout(environmentVersion, loadSettings()) }
        clearSession()
    }

    override suspend fun loadPaymentMethods() {
        // Ends the session exactly as endSession does.
        endSession()
    }

    // The user

    override suspend fun getUser(refresh: Boolean): User2 {
        // The cached user is returned only when refresh is false and a user is cached. Otherwise
        // both requests below run with one token.
        userState.value?.takeIf { !refresh }?.let { return it }
        val token = loadSettings()
        val user = restApi.getCurrentUser(environmentVersion, token)
        val security = restApi.getCurrentUserSecurity(environmentVersion, token)
        // The 2FA flag comes from the security settings, not from the user entity.
        return applyUser(user, security.mfa.otp.isEnabled)
    }

    /**
     * Publishes the user: the user state and the login state are both set from the same user.
     */
    private fun applyUser(user: UserEntity, isTwoFactorEnabled: Boolean): User2 =
        user.toUser(isTwoFactorEnabled).also {
            userState.value = it
            loginState.value = AuthState.fromUser(it)
        }

    /**
     * For answers that carry no security data, the 2FA flag is kept from the cached user, or false
     * when none is cached.
     */
    private suspend fun applyUser(user: UserEntity): User2 =
        applyUser(user, userState.value?.isTwoFactorAuthenticationEnabled ?: false)

    /**
     * A cached user answers without a request.
     */
    override suspend fun fetchProfile(): String = getUser(false).id

    override suspend fun loadDocuments(): User2 = getUser(true)

    override suspend fun loadAccountRemovalReasons(): List<app.market.model.UserAccountRemovalReason> =
        restApi.getUserAccountRemovalReasons(environmentVersion, loadSettings()).toModel()

    // The log-out (the profile tab's and the terms-of-use prompt's): the session ends on the backend and here.
    override suspend fun logOut() {
        endSession()
    }

    /**
     * Returns LoggedOut without a request when no token is stored, and null when the user cannot
     * be loaded.
     */
    override suspend fun loadRegions(): AuthState? =
        if (!isLoggedIn()) AuthState.LoggedOut else runCatching { AuthState.fromUser(getUser(false)) }.getOrNull()

    override suspend fun changeUsername(username: String) {
        // The backend answers with the updated user, so it is applied directly without a reload.
        applyUser(restApi.changeUsername(environmentVersion, loadSettings(), ChangeUsernameBodyEntity(username)))
    }

    override suspend fun uploadAvatar(file: File) {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        applyUser(restApi.uploadUserImage(environmentVersion, loadSettings(), part))
    }

    override suspend fun setStorefrontAlias(alias: String) {
        restApi.updateStorefrontSettings(environmentVersion, loadSettings(), StorefrontSettingsEntity(null, alias))
        // The answer is not used, so the user is reloaded to show the change. The three setters
        // below do the same.
        getUser(true)
    }

    override suspend fun setCountry(paymentCountry: PaymentCountry) {
        restApi.setUserPaymentCountry(environmentVersion, loadSettings(), UserPaymentCountryBodyEntity(paymentCountry.twoLetterCode))
        getUser(true)
    }

    override suspend fun setSteamApiKey(apiKey: String) {
        restApi.setSteamApiKey(environmentVersion, loadSettings(), SteamApiKeyEntity(apiKey))
        getUser(true)
    }

    override suspend fun setSteamTradeUrl(tradeUrl: String) {
        restApi.setSteamTradeUrl(environmentVersion, loadSettings(), TradeUrlBodyEntity(tradeUrl))
        getUser(true)
    }

    override suspend fun getSocialAccountMergeHash(): String =
        restApi.getSignInSocialAccountMergeHash(environmentVersion, loadSettings()).hash

    override suspend fun setTwoFactorEnabled(enabled: Boolean) {
        // The body carries two settings at once, so the one not being changed is copied from the
        // user (the cached one, if any) and sent back as it was.
        val user = getUser(false)
        restApi.setAccountSettings(environmentVersion, loadSettings(), AccountSettingsBodyEntity(enabled, user.isSubscribedToNewsletters))
        getUser(true)
    }

    override suspend fun setPrivacyMode(enabled: Boolean) {
        setTwoFactorEnabled(enabled)
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        // Here the first setting is copied from the user and only the second one changes.
        val user = getUser(false)
        restApi.setAccountSettings(environmentVersion, loadSettings(), AccountSettingsBodyEntity(user.isDeviceConfirmationEnabled, enabled))
        getUser(true)
    }

    override suspend fun requestEmailChange(secret: String, code: String): app.market.model.OtpResult {
        val result = try {
            restApi.enableSecurityMfaOtp(environmentVersion, loadSettings(), EnableMfaOtpBodyEntity(secret, code))
        } catch (e: HttpException) {
            // An error body's code becomes the 2FA screen's failure; without a body the
            // HttpException is rethrown.
            val body = GarvetorHttpException(e.response()!!, moshi).garvetorErrorBody ?: throw e
            return app.market.model.OtpResult.Failure(app.market.model.OtpResult.OtpErrorType.fromCode(body.code))
        }
        // Enabling may answer with a fresh token pair, which replaces the session's. The user is
        // reloaded either way so its 2FA flag updates.
        if (result.result == "Authorized") startSession(result, null)
        getUser(true)
        return app.market.model.OtpResult.Empty
    }

    /**
     * requireNotNull throws IllegalArgumentException when the status maps to null.
     */
    override suspend fun loadLanguages(): ActivityStatus =
        requireNotNull(restApi.getUserAccountRemovalStatus(environmentVersion, loadSettings()).toModel())

    /**
     * This is the Retrofit response flag, true only for a 2xx status; an error status is answered
     * with false, not thrown.
     */
    override suspend fun updateContact(contactId: String, reason: String): Boolean =
        restApi.requestUserAccountRemoval(environmentVersion, loadSettings(), UserAccountRemovalRequestBodyEntity(contactId, reason))
            .isSuccessful

    // E-mail and password

    override suspend fun setDeviceTrusted(email: String, flag: Boolean) {
        // The user is reloaded so the changed e-mail setting shows.
        restApi.updateSteamEmail(environmentVersion, loadSettings(), UpdateSteamEmailBodyEntity(email, flag))
        getUser(true)
    }

    override suspend fun verifyEmail(email: String) {
        // Delegates to validateCode, which sends the reset request; the e-mail it returns is
        // dropped.
        validateCode(email)
    }

    override suspend fun checkEmailAvailable(email: String) {
        // No access token is passed, so this works without a session.
        restApi.resendIpConfirmEmail(environmentVersion, ResendIpConfirmationEmailBodyEntity(email))
    }

    override suspend fun unlinkSocialAccount(email: String) {
        restApi.resendEmail(environmentVersion, ResendEmailBodyEntity(email))
    }

    override suspend fun register(hash: String) {
        // The confirmation needs no token. The user is reloaded only when a session exists,
        // because getUser needs a token.
        restApi.clientEmailConfirm(environmentVersion, hash)
        if (isLoggedIn()) getUser(true)
    }

    override suspend fun validateCode(email: String): String {
        // The second field is sent empty, and the e-mail is returned unchanged.
        restApi.resetPassword(environmentVersion, ResetPasswordBodyEntity(email, ""))
        return email
    }

    // The three password calls hand the backend's refusal back as the result type the password screen reads.
    override suspend fun verifyPhone(password: String, recoveryKey: String): AuthResult =
        authorize(null, null) { restApi.resetPasswordComplete(environmentVersion, ResetPasswordCompleteBodyEntity(password, recoveryKey)) }

    override suspend fun requestPhoneCode(password: String): Result2 {
        // The status is checked on the response instead of catching an exception.
        val response = restApi.createPassword(environmentVersion, loadSettings(), CreatePasswordBodyEntity(password))
        if (!response.isSuccessful) {
            // A non-2xx status without a parsable error body is rethrown as an HttpException.
            val body = GarvetorHttpException(response, moshi).garvetorErrorBody ?: throw HttpException(response)
            return Result2.Failure(Result2.ErrorType.fromValue(body.code))
        }
        // The user is reloaded only after a successful status.
        getUser(true)
        return Result2.Success
    }

    override suspend fun changeNickname(oldPassword: String, newPassword: String): AuthResult2 {
        val result = try {
            // An error body's code becomes the password screen's failure; without a body the
            // HttpException is rethrown.
            restApi.changePassword(environmentVersion, loadSettings(), ChangePasswordBodyEntity(oldPassword, newPassword))
        } catch (e: HttpException) {
            val body = GarvetorHttpException(e.response()!!, moshi).garvetorErrorBody ?: throw e
            return AuthResult2.Failure(AuthResult2.ErrorType.fromCode(body.code))
        }
        // A new token pair is stored when the answer is "Authorized". Any other result string
        // still returns Success.
        if (result.result == "Authorized") startSession(result, null)
        return AuthResult2.Success
    }

    // Balances, cashback and KYC

    override suspend fun refreshBalance() {
        // If the request fails, the exception propagates before the assignment, so the old balance
        // stays.
        balanceState.value = restApi.getCurrentUserBalance(environmentVersion, loadSettings()).toUserBalance()
    }

    override suspend fun refreshBlockedBalance() {
        blockedBalanceState.value = restApi.getCurrentUserBlockedBalance(environmentVersion, loadSettings()).toUserBlockedBalance()
    }

    override suspend fun loadCashbackBalance() {
        refreshCashbackBalance(true)
    }

    override suspend fun refreshCashbackBalance(enabled: Boolean): Pair<*, *> =
        restApi.getCashbackBalance(environmentVersion, loadSettings()).toCurrencyAmountPair().also {
            // The same pair is both published to observers and returned.
            cashbackState.value = it
        }

    override suspend fun loadCurrencies() {
        refreshBalance()
    }

    // The terms-of-use prompt's confirm: the agreements are confirmed and the user the backend answers is the user.
    override suspend fun confirmAgreements() {
        // Without a cached user, the newsletter and 2FA flags are both sent and kept as false.
        val user = userState.value
        applyUser(restApi.confirmAgreements(environmentVersion, loadSettings(), ConfirmAgreementsBodyEntity(true, user?.isSubscribedToNewsletters == true)),
            user?.isTwoFactorAuthenticationEnabled == true)
    }

    override suspend fun resendVerification(code: String): app.market.model.OtpResult {
        val response = restApi.disableSecurityMfaOtp(environmentVersion, loadSettings(), com.garvetor.dmarketmobile.data.rest.entity.DisableMfaOtpBodyEntity(code))
        if (!response.isSuccessful) {
            // As enabling does: the backend's error code is the 2FA screen's error.
            val body = GarvetorHttpException(response, moshi).garvetorErrorBody ?: throw HttpException(response)
            return app.market.model.OtpResult.Failure(app.market.model.OtpResult.OtpErrorType.fromCode(body.code))
        }
        // After a successful status, the balance is reloaded first and then the user.
        refreshBalance()
        getUser(true)
        return app.market.model.OtpResult.Empty
    }

    override fun getCachedKycState(): UserKycState? = kycState

    override suspend fun getKycState(refresh: Boolean): UserKycState {
        kycState?.takeIf { !refresh }?.let { return it }
        // With refresh false, a cached state answers without a request; otherwise the fetched
        // state replaces the cache.
        return restApi.getUserKycState(environmentVersion, loadSettings()).toModel().also { kycState = it }
    }

    override suspend fun refreshSettings() {
        // Forces a reload of the KYC state; the result goes only into the cache.
        getKycState(true)
    }

    // What the screens observe

    override fun observeKycState(): StateFlow<User2?> = userState.asStateFlow()

    /**
     * The read-only view of the login state, which applyUser and clearSession drive.
     */
    override fun observeLoginState(): StateFlow<AuthState> = loginState.asStateFlow()

    /**
     * Exposed as Flow, so callers cannot write the balance through this type.
     */
    override fun observeUserUpdates(): Flow<UserBalance?> = balanceState

    override fun observeSessionChanges(): Flow<UserBlockedBalance?> = blockedBalanceState

    override fun observeUserEvents(): Flow<Pair<*, *>?> = cashbackState

    /**
     * The realtime channels (AccountManager's part in the other version): the marketplace one and the
     * craft one (opened packs) are connected for the user who signs in, closed on sign-out; a balance
     * update of the signed-in user on the marketplace channel reloads the balances. As AccountManager does,
     * the balance, the blocked balance and the cashback load when the token turns valid (signing in, a stored
     * valid token at the start).
     */
    fun listenRealtime(realtime: AlvaRioManager, craft: AlvaRioManager, scope: CoroutineScope) {
        // Each VALID token state, including one stored at start, loads all three balances. They
        // share one runCatching, so a failure skips the loads after it.
        scope.launch { tokenManager.tokenDataFlow.collect { if (it == TokenState.VALID) runCatching { refreshBalance(); refreshBlockedBalance(); refreshCashbackBalance(true) } } }
        scope.launch {
            // Keyed on the user id alone, so reloading the same user does not reconnect. A null
            // id, as after clearSession, disconnects both channels.
            userState.map { it?.id }.distinctUntilChanged().collect { id ->
                listOf(realtime, craft).forEach { if (id != null) it.connect(id) else it.disconnect() }
            }
        }
        scope.launch {
            // Balance messages for any account other than the loaded user's are ignored. A failed
            // reload is swallowed and the collection continues.
            realtime.observeMessages(BalanceUpdatedAlvaRio::class).collect { message ->
                // refreshBalance and refreshBlockedBalance reload the balance and the blocked balance the screens observe
                if ((message as BalanceUpdatedAlvaRio).accountId == userState.value?.id) runCatching { refreshBalance(); refreshBlockedBalance() }
            }
        }
    }
}
