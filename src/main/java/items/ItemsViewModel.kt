/*
 * Pages marketplace items and closed offers into list elements for the UI and keeps the paging
 * state between calls. requestItemElementList runs loadElementPage on the IO dispatcher, and
 * loadElementPage calls requestItemsPage repeatedly. Each of those calls suspends until
 * itemsLoader reports through a ResultHandler; on success GeneralItemsLoadedHandler updates the
 * expected total and the game filter counts, drops entries already cached by id and resumes with
 * the next cursor. The cursor, the end flag and both id caches persist across calls, so each
 * request continues from where the previous one stopped, until JobCancelObserver resets them.
 * loadAllPages is a separate path that gathers pages of 100 into a single ItemsPage.
 */
package items

import Z1.v_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.itemview.ItemElement
import app.logging.TelemetryController
import app.market.model.ClosedOffer
import app.market.model.ItemsPage
import app.market.model.ItemsTotal
import com.garvetor.dmarketmobile.model.Item
import kotlin.comparisons.compareValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * itemsLoader is invoked as a function with a scope, a count, a cursor and a ResultHandler, and it
 * returns a Job.
 */
class ItemsViewModel(
        internal val itemsLoader: ItemsLoader,
        private val dispatchers: ViewDispatchers
) : ViewModel()
{
    /**
     * Both id caches serve two purposes: they record every element already handed out, and the
     * NotCached filters use them to drop repeats across pages. They are emptied only by
     * clearLoadedState.
     */
    private val itemsById = mutableMapOf<String, Item>()
    private val closedOffersById = mutableMapOf<String, ClosedOffer>()

    /**
     * When this is null, every loaded page sets expectedTotal to null, so no progress placeholder
     * is ever appended.
     */
    internal var expectedTotalCounter: ((ItemsTotal) -> Long)? = null
    private fun setExpectedTotal(value: Long?) = Unit.also { expectedTotal = value }

    /**
     * These values are copied into each ItemsViewState built by notifyStateChanged.
     */
    private var expectedTotal: Long? = null
    private var totalCount: Long = 0L
    private var offerCount: Long = 0L
    private var limitedCount: Long = 0L

    private val viewStateMutable = MutableLiveData<ItemsViewState>()

    internal val gameFilterHost = MutableLiveData<GameFilterHost>()

    /**
     * currentCursor is the resume point for the next itemsLoader call, and null starts from the
     * first page. It is updated only when a page returns a non-empty cursor.
     */
    private var currentCursor: String? = null
    private fun setNextCursor(value: String?) = Unit.also { currentCursor = value }

    /**
     * endReached keeps the progress placeholder to at most one per load sequence, until
     * clearLoadedState resets it.
     */
    private var endReached = false
    private fun setEndReached(value: Boolean) = Unit.also { endReached = value }

    /**
     * activeJob holds the Job of the latest requestItemsPage call, so that JobCancelObserver can
     * cancel a request that is still in flight.
     */
    private var activeJob: Job? = null

    /**
     * The list is filled off the main thread, and the callback receives it only after
     * loadElementPage has returned, including any trailing placeholder.
     */
    suspend fun requestItemElementList(count: Int, callback: v_2.d_2<ItemElement>)
    {
        val itemElementList = ArrayList<ItemElement>()

        withContext(dispatchers.io)
        {
            loadElementPage(count, itemElementList)
        }

        TelemetryController.log("Returning general item element list: %s", itemElementList)

        callback.a(itemElementList)
    }

    /**
     * This only builds the state object. Callers must assign it to viewStateMutable for observers
     * to see it.
     */
    private fun notifyStateChanged(
            isSilentRefresh: Boolean
    ) = ItemsViewState(
            totalCount,
            offerCount,
            limitedCount,
            isSilentRefresh = isSilentRefresh
    )

    private fun handleGeneralDataError(
            error: Throwable
    )
    {
        // Setting LiveData.value must happen on the main thread. The error itself is not used, and
        // the same silent state as on completion is published.
        viewStateMutable.value = notifyStateChanged(
                isSilentRefresh = true
        )
    }

    private fun handleGeneralDataCompletion() = Unit.also {
        viewStateMutable.value = notifyStateChanged(
                isSilentRefresh = true
        )
    }

    /**
     * Resetting the cursor and the caches makes the next load start again from the first page, and
     * it lets previously seen ids through the filters again.
     */
    private fun clearLoadedState() = Unit.also {
        currentCursor = null
        endReached = false
        itemsById.clear()
        closedOffersById.clear()
    }

    private fun getExpectedTotal(): Long?
    {
        return expectedTotal
    }

    private fun isEndReached(): Boolean
    {
        return endReached
    }

    private fun createItemElement(
            game: String?,
            item: Item,
            limited: Boolean = false
    ): ItemElement
    {
        return ItemElement.Item(game, item, limited)
    }

    private fun createClosedOfferElement(closedOffer: ClosedOffer): ItemElement
    {
        return ItemElement.ClosedOffer(closedOffer)
    }

    // Element shown at the end of the list when fewer items than expected were loaded
    private fun buildPlaceholderElement(expectedTotal: Long): ItemElement?
    {
        return ItemElement.Progress(expectedTotal)
    }

    /**
     * Mapping caches the item as a side effect. Because the sequence is lazy, filter and map run
     * element by element: if a page holds id "a" twice, the first passes the filter and is cached,
     * and the second is then filtered out.
     */
    private class ItemElementMapper(
            private val viewModel: ItemsViewModel,
            private val gameItem: String?
    ) : (Item) -> ItemElement
    {
        override fun invoke(
                item: Item
        ): ItemElement
        {
            viewModel.itemsById[item.id] = item
            return viewModel.createItemElement(
                    gameItem,
                    item
            )
        }
    }

    /**
     * This has the same cache-on-map side effect as ItemElementMapper, keyed by offerId.
     */
    private class ClosedOfferMapper(
            private val viewModel: ItemsViewModel
    ) : (ClosedOffer) -> ItemElement
    {
        override fun invoke(
                closedOffer: ClosedOffer
        ): ItemElement
        {
            viewModel.closedOffersById[closedOffer.offerId] = closedOffer
            return viewModel.createClosedOfferElement(closedOffer)
        }
    }

    private class ItemNotCachedFilter(
            private val viewModel: ItemsViewModel
    ) : (Item) -> Boolean
    {
        override fun invoke(
                item: Item
        ): Boolean
        {
            return !viewModel.itemsById.contains(item.id)
        }
    }

    private class ClosedOfferNotCachedFilter(
            private val viewModel: ItemsViewModel
    ) : (ClosedOffer) -> Boolean
    {
        override fun invoke(
                closedOffer: ClosedOffer
        ): Boolean
        {
            return !viewModel.closedOffersById.contains(
                    closedOffer.offerId
            )
        }
    }

    /**
     * Suspends until itemsLoader calls one of the handler's callbacks. A failure resumes with a
     * null cursor and an empty list instead of throwing, so loadElementPage treats it as the last
     * page.
     */
    private suspend fun requestItemsPage(
            count: Long
    ): Pair<String?, List<ItemElement>> = suspendCoroutine { continuation ->

        val viewModel = this

        val resultHandler = ResultHandler(
                onSuccess = GeneralItemsLoadedHandler(
                        viewModel,
                        continuation
                ),
                onFailure = { continuation.resume(null to emptyList()) }
        )

        activeJob = itemsLoader(
                viewModelScope,
                count,
                currentCursor,
                resultHandler
        )
    }

    /**
     * Loops until count elements are gathered or a page comes back with no cursor. Example with
     * count 20: the first page yields 12 elements and cursor "c1", so the loop continues and asks
     * for 8. If the second page yields 10 elements with no cursor, only 8 are taken and the method
     * returns without a placeholder. If instead it yields 5, the list holds 17, and a Progress
     * element is appended when expectedTotal is known.
     */
    private suspend fun loadElementPage(
            count: Int,
            elementList: MutableList<ItemElement>
    )
    {
        val requestedCount = count.toLong()
        var lastPage = false

        while (true)
        {
            // Each request asks for the remainder still needed, and it resumes from the cursor
            // saved by the previous page.
            val (page, elements) = requestItemsPage(requestedCount - elementList.size)

            // The take limit keeps the list from exceeding count even when a page returns more
            // than was asked for.
            elementList.addAll(elements.take(minOf(elements.size, count - elementList.size)))
            when
            {
                page.isNullOrEmpty() -> lastPage = true
                else                 -> setNextCursor(page)
            }

            when
            {
                elementList.size >= requestedCount ||
                     lastPage ->
                {
                    when
                    {
                        // A placeholder is added only when the list is short, so the result can
                        // never grow past count. Once endReached is set, later short loads add no
                        // second placeholder.
                        elementList.size < requestedCount &&
                        !isEndReached()            ->
                        {
                            val expectedTotal = getExpectedTotal()
                            when (expectedTotal)
                            {
                                null -> Unit
                                else ->
                                {
                                    val progressItemElement: ItemElement? = buildPlaceholderElement(
                                        expectedTotal
                                    )
                                    when (progressItemElement)
                                    {
                                        null -> Unit
                                        else -> elementList.add(progressItemElement)
                                    }
                                }
                            }
                            setEndReached(true)
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * This is the success side of requestItemsPage. It must resume the continuation exactly once
     * per call.
     */
    private class GeneralItemsLoadedHandler(
            private val viewModel: ItemsViewModel,
            private val continuation: Continuation<Pair<String?, List<ItemElement>>>
    ) : (FourTuple<String?, String, Boolean, ItemsPage>) -> Unit
    {
        override fun invoke(
                result: FourTuple<String?, String, Boolean, ItemsPage>
        )
        {
            val (game, _, _, page) = result
            val total = page.total

            TelemetryController.log(
                    "Loaded general items: total = %s, itemList = %s",
                    total,
                    page.items
            )

            // The expected total is recomputed on every page, so the last page loaded determines
            // whether a placeholder appears.
            viewModel.setExpectedTotal(viewModel.expectedTotalCounter?.invoke(total))
            viewModel.gameFilterHost.value = GameFilterHost(
                    total.targetCount,
                    total.offerCount
            )

            val items = page.items
            val closedOffers = page.closedOffers

            // Items come before closed offers in the resulting list, and each group keeps the
            // order the page gave it.
            val elementList: List<ItemElement> = items
                    .asSequence()
                    .filter(ItemNotCachedFilter(viewModel))
                    .map(ItemElementMapper(viewModel, game))
                    .plus
                            (
                            closedOffers
                                    .asSequence()
                                    .filter(ClosedOfferNotCachedFilter(viewModel))
                                    .map(ClosedOfferMapper(viewModel))
                    ).toList()

            TelemetryController.log(
                    "Loaded general item element list: itemList.size = %s, closedOffersList.size = %s, elementList = %s",
                    items.size,
                    closedOffers.size,
                    elementList
            )

            continuation.resume(
                    page.cursor to elementList
            )
        }
    }

    /**
     * count must be positive: with zero or less, the loop never runs and reading the lateinit
     * total throws. Only items count toward the limit, and whole pages are kept, so a count of 250
     * fetches three pages of 100 and returns up to 300 items. game, label, flag, total and cursor
     * come from the last page fetched.
     */
    private suspend fun loadAllPages(
            count: Long
    ): FourTuple<String?, String, Boolean, ItemsPage> = coroutineScope {
        val items = mutableListOf<Item>()
        val closedOffers = mutableListOf<ClosedOffer>()

        var cursor: String? = null
        var game: String? = null
        var label = ""
        var flag = false
        lateinit var total: ItemsTotal
        val pageSize = 100L
        var fetchedCount = 0
        var isFinished = false

        while (fetchedCount < count &&
               !isFinished)
        {
            val (pageGame, pageLabel, pageFlag, page) = requestAllPage(
                    pageSize,
                    cursor
            )
            game = pageGame
            label = pageLabel
            flag = pageFlag

            items.addAll(page.items)
            closedOffers.addAll(page.closedOffers)
            total = page.total
            cursor = page.cursor

            fetchedCount += page.items.size
            isFinished = page.cursor.isNullOrEmpty()
        }

        FourTuple(
                game,
                label,
                flag,
                ItemsPage(
                        items,
                        closedOffers,
                        total,
                        cursor
                )
        )
    }

    /**
     * When used as a property delegate, it republishes the view state each time the currency
     * actually changes. Assigning an equal value does nothing.
     */
    class OfferChangeObserver(
            offerChangeObserver: ConvertibleCurrency?,
            private val viewModel: ItemsViewModel
    ) : ObservableProperty<ConvertibleCurrency?>(offerChangeObserver)
    {
        override fun afterChange(
                property: KProperty<*>,
                oldValue: ConvertibleCurrency?,
                newValue: ConvertibleCurrency?
        )
        {
            if (oldValue != newValue)
            {
                viewModel.viewStateMutable.value = viewModel.notifyStateChanged(
                        isSilentRefresh = true
                )
            }
        }
    }

    /**
     * When the delegated value changes, the in-flight request is cancelled and the paging state is
     * cleared, so the next load starts fresh. Assigning an equal value leaves both untouched.
     */
    class JobCancelObserver(
        jobCancelObserver: Long?,
        private val viewModel: ItemsViewModel
    ) : ObservableProperty<Long?>(jobCancelObserver)
    {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Long?,
            newValue: Long?
        )
        {
            if (oldValue != newValue)
            {
                viewModel.activeJob?.cancel()
                viewModel.clearLoadedState()
            }
        }
    }

    private class ResumeOnSuccess
    (
            private val continuation: Continuation<FourTuple<String?, String, Boolean, ItemsPage>>
    ) : (FourTuple<String?, String, Boolean, ItemsPage>) -> Unit
    {
        override fun invoke(
                result: FourTuple<String?, String, Boolean, ItemsPage>
        )
        {
            continuation.resume(result)
        }
    }

    /**
     * Unlike requestItemsPage, failures reach the caller of requestAllPage as the thrown
     * exception.
     */
    private class ResumeOnFailure
    (
            private val continuation: Continuation<FourTuple<String?, String, Boolean, ItemsPage>>
    ) : (Throwable) -> Unit
    {
        override fun invoke(
                failure: Throwable
        )
        {
            continuation.resumeWithException(failure)
        }
    }

    private class GeneralDataErrorReference
    (
            private val viewModel: ItemsViewModel
    ) : (Throwable) -> Unit
    {
        override fun invoke(
                failure: Throwable
        )
        {
            viewModel.handleGeneralDataError(failure)
        }
    }

    private class GeneralDataCompletionReference
    (
            private val viewModel: ItemsViewModel
    ) : () -> Unit
    {
        override fun invoke()
        {
            viewModel.handleGeneralDataCompletion()
        }
    }

    /**
     * Orders banners by ascending priority.
     */
    class ByKeyComparator: Comparator<Banner>
    {
        override fun compare(
                first: Banner,
                second: Banner
        ): Int
        {
            return compareValues(
                    first.priority,
                    second.priority
            )
        }
    }

    /**
     * The returned Job is not stored in activeJob, so JobCancelObserver does not cancel these
     * requests.
     */
    private suspend fun requestAllPage(
            count: Long,
            cursor: String?
    ): FourTuple<String?, String, Boolean, ItemsPage> = suspendCoroutine { continuation ->

        val resultHandler = ResultHandler(
                onSuccess = ResumeOnSuccess(continuation),
                onFailure = ResumeOnFailure(continuation)
        )

        itemsLoader(
                viewModelScope,
                count,
                cursor,
                resultHandler
        )
    }

    /**
     * Suspends the coroutine for ten seconds without blocking its thread.
     */
    private suspend fun delayCoroutine()
    {
        delay(
                10000L
        )
    }
}
