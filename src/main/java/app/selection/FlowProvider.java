/*
 * Declares a continuation-taking fetch over an array of category-and-string pairs, plus a getter
 * for a Kotlin Flow.
 */
package app.selection;

import app.market.model.ItemCategory;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Object fetchFlow(Pair<ItemCategory, String>[] segments, Continuation continuation);
    Flow getFlow();
}
