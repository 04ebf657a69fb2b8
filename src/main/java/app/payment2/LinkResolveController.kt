/*
 * Resolves a link id through the market service in one of two ways: the offer itself, or its
 * similar offers. Each launch method starts an async call on Dispatchers.IO inside the lambda
 * given to asyncWithHandler, along with the caller's asyncHandler.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.repository.MarketService
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class LinkResolveController(
    private val repository: MarketService
) {

    fun launchResolveLink(
        linkId: String,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ): Job {
        return scope.asyncWithHandler(
            deferredFunction = {
                asyncResolveLink(linkId, this)
            },
            asyncHandler = asyncHandler
        )
    }

    fun launchResolveLinkItem(
        linkId: String,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler,
    ): Job {
        return scope.asyncWithHandler(
            deferredFunction = {
                asyncResolveLinkItem(linkId, this)
            },
            asyncHandler = asyncHandler
        )
    }

    /**
     * Runs getOfferByLinkId on Dispatchers.IO; the result is typed as Deferred<*>, so callers see no
     * value type.
     */
    private fun asyncResolveLink(linkId: String, scope: CoroutineScope): Deferred<*> {
        return scope.async(Dispatchers.IO) {
            repository.getOfferByLinkId(linkId)
        }
    }

    /**
     * Same as asyncResolveLink, except it calls getSimilarOffersByLinkId, and it is also typed as
     * Deferred<*>.
     */
    private fun asyncResolveLinkItem(linkId: String, scope: CoroutineScope): Deferred<*> {
        return scope.async(Dispatchers.IO) {
            repository.getSimilarOffersByLinkId(linkId)
        }
    }
}
