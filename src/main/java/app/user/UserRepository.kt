/*
 * Declares the account contract that UserManager implements. Sign-in steps answer with result
 * variants instead of throwing for refusals the backend explains. Settings and profile calls
 * change the account, and loaders fill caches that the observe functions expose as flows. Nothing
 * here orders the calls, but the authorized ones need a stored session first.
 */
package app.user

import app.market.model.ActivityStatus
import app.market.model.AuthResult
import app.market.model.AuthState
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserBlockedBalance
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.UserKycState
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Account, session and profile operations. The suspend functions call the backend; the others
 * answer at once from what the session holds.
 */
interface UserRepository {
    /**
     * In UserManager, the hash is exchanged for tokens, and the provider id is stored alongside
     * the new tokens.
     */
    suspend fun changeAddress(authorizationResultType: String, resultHash: String, signInProviderId: String): AuthResult

    suspend fun logIn(email: String, password: String): AuthResult

    suspend fun changeNickname(oldPassword: String, newPassword: String): app.market.model.AuthResult2

    /**
     * In UserManager, this sends the 2FA code with the hash from an earlier TwoFAVerify result.
     */
    suspend fun changePassword(resultHash: String, code: String): AuthResult

    suspend fun checkEmailAvailable(email: String)

    suspend fun changeUsername(username: String)

    /**
     * In UserManager, this drops local state only, while endSession first tries a backend logout.
     */
    suspend fun clearSession()

    suspend fun confirmPasswordReset(exchangeToken: String): AuthResult

    suspend fun setStorefrontAlias(alias: String)

    suspend fun fetchProfile(): String

    suspend fun confirmAgreements()

    /**
     * getAccessToken, getTokenExpiryMillis, isLoggedIn and getCachedKycState are not suspend
     * functions, so they answer at once without suspending.
     */
    fun getAccessToken(): String?

    fun getCachedKycState(): UserKycState?

    /**
     * The flag defaults to true when the caller leaves it out.
     */
    suspend fun getKycState(refresh: Boolean = true): UserKycState

    /**
     * In milliseconds; UserManager answers 0 when no expiry can be read.
     */
    fun getTokenExpiryMillis(): Long

    /**
     * Without an argument, this fetches fresh; pass false to accept a cached user.
     */
    suspend fun getUser(refresh: Boolean = true): User2

    fun isLoggedIn(): Boolean

    suspend fun setSteamTradeUrl(tradeUrl: String)

    suspend fun refreshBlockedBalance()

    suspend fun loadCurrencies()

    suspend fun loadDocuments(): User2

    suspend fun loadLanguages(): ActivityStatus

    suspend fun logOut()

    suspend fun getSocialAccountMergeHash(): String

    suspend fun loadPaymentMethods()

    suspend fun loadAccountRemovalReasons(): List<app.market.model.UserAccountRemovalReason>

    /**
     * In UserManager, null means the state could not be loaded.
     */
    suspend fun loadRegions(): AuthState?

    suspend fun loadSettings(): String

    suspend fun loadCashbackBalance()

    /**
     * Emits the user, not a KYC state; the value is null when nothing is loaded or after
     * clearSession.
     */
    fun observeKycState(): StateFlow<User2?>

    fun observeLoginState(): StateFlow<AuthState>

    /**
     * In UserManager, this emits the blocked balance.
     */
    fun observeSessionChanges(): Flow<UserBlockedBalance?>

    /**
     * In UserManager, this emits the cashback pair.
     */
    fun observeUserEvents(): Flow<Pair<*, *>?>

    /**
     * In UserManager, this emits the balance.
     */
    fun observeUserUpdates(): Flow<UserBalance?>

    suspend fun refreshSettings()

    suspend fun getTwoFactorStatus(): app.market.model.OtpStatus

    suspend fun register(hash: String)

    suspend fun requestEmailChange(secret: String, code: String): app.market.model.OtpResult

    suspend fun refreshBalance()

    suspend fun requestPasswordReset(hash: String): AuthResult

    suspend fun requestPhoneCode(password: String): app.market.model.Result2

    suspend fun resendVerification(code: String): app.market.model.OtpResult

    suspend fun setCountry(paymentCountry: PaymentCountry)

    suspend fun setDeviceTrusted(email: String, flag: Boolean)

    /**
     * Returns the pair that observeUserEvents also emits.
     */
    suspend fun refreshCashbackBalance(enabled: Boolean): Pair<*, *>

    suspend fun setNotificationsEnabled(enabled: Boolean)

    suspend fun setPrivacyMode(enabled: Boolean)

    suspend fun setTwoFactorEnabled(enabled: Boolean)

    suspend fun setSteamApiKey(apiKey: String)

    suspend fun submitKycDocument(exchangeToken: String)

    /**
     * In UserManager, the local clear happens even when the backend logout fails.
     */
    suspend fun endSession()

    suspend fun unlinkSocialAccount(email: String)

    suspend fun updateContact(contactId: String, reason: String): Boolean

    suspend fun updateProfile(email: String, password: String, remember: Boolean): AuthResult

    suspend fun signUp(email: String, password: String, subscribeToNewsletters: Boolean): app.market.model.SignInResult

    suspend fun isEmailExisting(email: String): Boolean

    suspend fun uploadAvatar(file: File)

    /**
     * In UserManager, this sends a password reset request and returns the e-mail it was given.
     */
    suspend fun validateCode(email: String): String

    suspend fun verifyEmail(email: String)

    suspend fun verifyPhone(password: String, recoveryKey: String): AuthResult
}
