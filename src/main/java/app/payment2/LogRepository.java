/*
 * Declares one keyed log load that takes UnitCallbacks and returns a Job.
 */
package app.payment2;

import app.coroutines.UnitCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface LogRepository {
    Job loadLog(String key, CoroutineScope scope, UnitCallbacks callbacks);
}
