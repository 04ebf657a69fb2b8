/*
 * Declares one toggle taking two Strings, a boolean switch, a scope and a ResultHandler, returning
 * a Job.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface NotificationToggleRepository {
    Job setNotificationEnabled(String value, String event, boolean requiredTitle, CoroutineScope coroutineScope, ResultHandler resultHandler);
}
