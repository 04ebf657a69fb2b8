/*
 * Contract for a suspending remote request that resumes through a Kotlin continuation.
 */
package analytics2;

import kotlin.coroutines.Continuation;

public interface RemoteRequester {
    Object request(String endpoint, String versionKey, String addressTracker, Continuation continuation);
}
