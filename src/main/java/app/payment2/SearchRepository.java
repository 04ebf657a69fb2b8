/*
 * Declares three searches, by category, by name and for suggestions; each takes Strings, a scope
 * and a ResultHandler and returns a Job.
 */
package app.payment2;

import app.coroutines.ResultHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface SearchRepository {
    Job searchByCategory(String keyword, String category, CoroutineScope scope, ResultHandler handler);

    Job searchByName(String filters, String str, CoroutineScope coroutineScope, ResultHandler resultHandler);

    Job searchSuggestions(String keyword, CoroutineScope scope, ResultHandler handler);
}
