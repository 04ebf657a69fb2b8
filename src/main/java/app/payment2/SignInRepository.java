/*
 * Declares sign-in by code request, by credentials and by provider, a session refresh, and
 * synchronous checks of sign-in state.
 */
package app.payment2;

import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;
import app.market.model.SteamErrorCode;
import app.market.model.TransferMode;

import com.garvetor.dmarketmobile.model.SignInProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface SignInRepository {
    
    /**
     * Extends NullPointerException, so it is unchecked, and any catch of NullPointerException also
     * catches it.
     */
    public final class NullValueException extends NullPointerException {
    }
    
    boolean isSignedIn();
    Job refreshSession(CoroutineScope scope, ResultHandler handler);
    Job requestSignInCode(String keyword, CoroutineScope scope, UnitCallbacks handler);
    /**
     * Takes three Strings in a row, so swapped arguments compile unnoticed.
     */
    Job signInWithCredentials(String password, String str, String keyword, CoroutineScope scope, ResultHandler handler);
    Job signInWithProvider(SignInProvider signInProvider, TransferMode transferMode, CoroutineScope scope, ResultHandler handler);
    SteamErrorCode getSignInState(String key);
}
