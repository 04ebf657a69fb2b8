/*
 * Declares profile and settings calls for an account; each takes a CoroutineScope and a
 * ResultHandler and hands back a Job the caller can cancel.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface AccountRepository {
    Job loadProfile(String ur, CoroutineScope coroutineScope, ResultHandler resultHandler);

    Job loadSettings(CoroutineScope coroutineScope, ResultHandler resultHandler);

    Job updateProfile(String ur1, String access, CoroutineScope coroutineScope, ResultHandler resultHandler);
}
