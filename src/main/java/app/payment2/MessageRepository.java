/*
 * Declares message load and send; both take a String, scope and ResultHandler and return a Job.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface MessageRepository {
    Job loadMessages(String str, CoroutineScope scope, ResultHandler handler);
    Job sendMessage(String str, boolean z, CoroutineScope scope, ResultHandler handler);
}
