/*
 * Declares three Kotlin suspend-style calls, each ending with a Continuation and returning Object.
 */
package app.repository;

import kotlin.coroutines.Continuation;

public interface PreferencesApi {
    Object clearSession(Continuation continuation);

    Object getUserStatus(Continuation continuation);

    Object setAutoUpdate(boolean z, Continuation continuation);
}
