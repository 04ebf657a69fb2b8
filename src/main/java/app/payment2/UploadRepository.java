/*
 * Declares a synchronous cache getter and a file upload taking a String and UnitCallbacks,
 * returning a Job.
 */
package app.payment2;

import app.coroutines.UnitCallbacks;
import app.locale.Language2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface UploadRepository {
    Language2 getUploadCache();
    Job uploadFile(String str, CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
}
