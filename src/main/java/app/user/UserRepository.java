/*
 * Operations on the user's account: login and session, profile and contact edits, verification,
 * KYC, settings, balances and reference lists. Methods taking a Continuation are Kotlin suspend
 * functions seen from Java, so each returns either its result or the coroutine suspension marker
 * as an Object. Nine methods take no Continuation and return directly: the four plain getters and
 * the five observe methods. Two of the observe methods expose state as a StateFlow and three as a
 * plain Flow. UserManagerDefaults supplies the boolean defaults for getKycState and getUser.
 */
package app.user;

import app.market.model.User2;
import com.garvetor.dmarketmobile.model.PaymentCountry;
import com.garvetor.dmarketmobile.model.UserKycState;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface UserRepository {
    Object changeAddress(String str, String str2, String str3, Continuation continuation);

    Object logIn(String str, String str2, Continuation continuation);

    Object changeNickname(String str, String str2, Continuation continuation);

    Object changePassword(String str, String str2, Continuation continuation);

    Object checkEmailAvailable(String str, Continuation continuation);

    Object changeUsername(String str, Continuation continuation);

    Object clearSession(Continuation continuation);

    Object confirmPasswordReset(String str, Continuation continuation);

    Object setStorefrontAlias(String str, Continuation continuation);

    Object fetchProfile(Continuation continuation);

    Object confirmAgreements(Continuation continuation);

    /**
     * Returns without suspending, so it can be read outside a coroutine; getTokenExpiryMillis and
     * isLoggedIn behave the same way.
     */
    String getAccessToken();

    /**
     * Unlike getKycState below, this takes no Continuation and returns its value directly.
     */
    UserKycState getCachedKycState();

    /**
     * Java callers that want the boolean's default go through
     * UserManagerDefaults.getKycState$default, which substitutes true.
     */
    Object getKycState(boolean z, Continuation continuation);

    long getTokenExpiryMillis();

    Object getUser(boolean z, Continuation continuation);

    boolean isLoggedIn();

    Object setSteamTradeUrl(String str, Continuation continuation);

    Object refreshBlockedBalance(Continuation continuation);

    Object loadCurrencies(Continuation continuation);

    Object loadDocuments(Continuation continuation);

    Object loadLanguages(Continuation continuation);

    Object logOut(Continuation continuation);

    Object getSocialAccountMergeHash(Continuation continuation);

    Object loadPaymentMethods(Continuation continuation);

    Object loadAccountRemovalReasons(Continuation continuation);

    Object loadRegions(Continuation continuation);

    /**
     * This is the only Continuation with a type argument: Continuation<? super String> fixes the
     * resumed result as a String.
     */
    Object loadSettings(Continuation<? super String> continuation);

    Object loadCashbackBalance(Continuation continuation);

    /**
     * A StateFlow always holds a current value, so collectors receive the latest User2 at once;
     * observeLoginState below has no type argument.
     */
    StateFlow<User2> observeKycState();

    StateFlow observeLoginState();

    Flow observeSessionChanges();

    Flow observeUserEvents();

    Flow observeUserUpdates();

    Object refreshSettings(Continuation continuation);

    Object getTwoFactorStatus(Continuation continuation);

    Object register(String str, Continuation continuation);

    Object requestEmailChange(String str, String str2, Continuation continuation);

    Object refreshBalance(Continuation continuation);

    Object requestPasswordReset(String str, Continuation continuation);

    Object requestPhoneCode(String str, Continuation continuation);

    Object resendVerification(String str, Continuation continuation);

    Object setCountry(PaymentCountry paymentCountry, Continuation continuation);

    Object setDeviceTrusted(String str, boolean z, Continuation continuation);

    Object refreshCashbackBalance(boolean z, Continuation continuation);

    Object setNotificationsEnabled(boolean z, Continuation continuation);

    Object setPrivacyMode(boolean z, Continuation continuation);

    Object setTwoFactorEnabled(boolean z, Continuation continuation);

    Object setSteamApiKey(String str, Continuation continuation);

    Object submitKycDocument(String str, Continuation continuation);

    Object endSession(Continuation continuation);

    Object unlinkSocialAccount(String str, Continuation continuation);

    Object updateContact(String str, String str2, Continuation continuation);

    Object updateProfile(String str, String str2, boolean z, Continuation continuation);

    Object uploadAvatar(File file, Continuation continuation);

    Object validateCode(String str, Continuation continuation);

    Object verifyEmail(String str, Continuation continuation);

    Object verifyPhone(String str, String str2, Continuation continuation);

    // Default-argument bridges: bit 0 of the mask set means the flag defaults to true.
    public static abstract class UserManagerDefaults {
        /**
         * With mask i = 1 the passed z is ignored and true is used, while i = 0 keeps z. For
         * example, getKycState$default(repo, false, cont, 0, null) calls getKycState(false, cont).
         */
        public static /* synthetic */ Object getKycState$default(UserRepository userRepository, boolean z, Continuation continuation, int i, Object obj) {
            // The trailing Object must be null. Any non-null value is rejected before the default
            // is applied or the call is made.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getKycState");
            }
            if ((i & 1) != 0) {
                z = true;
            }
            // The call goes through the interface, so whichever implementation is passed in
            // receives the resolved flag.
            return userRepository.getKycState(z, continuation);
        }

        /**
         * Same bridge for getUser. Only bit 0 of i is tested, so i = 3 still sets z to true, while
         * i = 2 keeps the caller's z.
         */
        public static /* synthetic */ Object getUser$default(UserRepository userRepository, boolean z, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
            if ((i & 1) != 0) {
                z = true;
            }
            return userRepository.getUser(z, continuation);
        }
    }
}
