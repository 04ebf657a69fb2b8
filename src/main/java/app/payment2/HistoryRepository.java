package app.payment2;

import app.coroutines.UnitCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface HistoryRepository {
    /**
     * confirmAgreements and logOut share a signature, so a mixed-up name still compiles.
     */
    Job confirmAgreements(CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job logOut(CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
}
