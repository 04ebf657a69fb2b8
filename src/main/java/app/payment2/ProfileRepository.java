/*
 * Declares one clipboard-copy call taking a String, returning a Job.
 */
package app.payment2;

import app.coroutines.UnitCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface ProfileRepository {
    Job copyToClipboard(String param, CoroutineScope scope, UnitCallbacks handler);
}
