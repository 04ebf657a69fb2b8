/*
 * Declares balance and transaction loads, each taking a scope and a ResultHandler and returning a
 * Job.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface WalletRepository {
    Job loadBalance(CoroutineScope scope, ResultHandler handler);

    Job loadTransactions(CoroutineScope scope, ResultHandler handler);
}
