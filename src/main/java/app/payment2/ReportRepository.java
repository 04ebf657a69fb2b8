/*
 * Declares one report load taking a String, a scope and UnitCallbacks, returning a Job.
 */
package app.payment2;

import app.coroutines.UnitCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface ReportRepository {
    Job loadReport(String integer, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
}
