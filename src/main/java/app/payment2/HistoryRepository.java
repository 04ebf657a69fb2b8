package app.payment2;

import app.coroutines.UnitCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface HistoryRepository {
    /**
     * loadHistory and loadHistoryPage share a signature, so a mixed-up name still compiles.
     */
    Job loadHistory(CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job loadHistoryPage(CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
}
