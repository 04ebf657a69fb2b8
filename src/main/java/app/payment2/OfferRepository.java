/*
 * Declares one offer load taking two Strings, a scope and a ResultHandler, returning a Job.
 */
package app.payment2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.coroutines.ResultHandler;

public interface OfferRepository {
    Job loadOffers(String range, String str, CoroutineScope coroutineScope, ResultHandler resultHandler);
}
