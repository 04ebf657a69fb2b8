/*
 * Declares loading and saving an address; loading takes UnitCallbacks while saving takes a
 * ResultHandler, so each needs its own callback object.
 */
package app.payment2;

import app.coroutines.ResultHandler;
import app.coroutines.UnitCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface AddressRepository {
    Job loadAddress(CoroutineScope coroutineScope, UnitCallbacks unitCallbacks);
    Job saveAddress(String symbol, String str, CoroutineScope coroutineScope, ResultHandler resultHandler);
}
