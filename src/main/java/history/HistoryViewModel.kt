/*
 * Drives the history screen by publishing a HistoryViewState (loading flag, empty-view flag,
 * balance text and a paged list of event rows) and by sending one-off UI events. Every reload goes
 * through reloadHistory, which cancels the previous first-page request, clears the id map and
 * builds rows with toElementList and createElement; later pages are fetched by the data source
 * lambda. Filter and date-range callbacks change historyOptions or the pending options, and
 * applyOptions reloads only when historyOptions really changes. Saved state keeps both option sets
 * and the number of loaded events, so a restore reloads as many rows.
 */
package history

import app.time.AppContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.coroutines.ExecutorSet
import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.filter.label.TextState
import app.history.HistoryFeature
import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import app.payment2.BalanceRepository
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.resources3.ResourceIds2
import app.ui3.ListDataSource
import app.ui3.ListDataSource2
import app.ui3.buildResourceUri
import app.ui3.calculateBalanceChange
import app.ui3.formatDateLocalized
import app.ui3.formatSignedBalance
import app.ui3.formatTimeHourMinute
import app.ui3.getGameTitleResIds
import app.ui3.getHistoryEventStatusBadgeResId
import app.ui3.getHistoryEventStatusLabelResId
import app.ui3.getHistoryEventStatusStringResId
import app.ui3.getHistoryEventTypeIconResId
import app.ui3.getHistoryEventTypeLabelResId
import app.ui3.getHistoryEventTypeStringResId
import app.ui3.getSignedColorResId
import app.util.orZero
import retrofit2.HttpException
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import daterange.PlaybackControls
import kotlinx.coroutines.Job
import app.historyfilter.ApplyOptions
import app.historyfilter.OpenOptions
import app.historyfilter.HistoryFilterEvent
import java.net.HttpURLConnection

/**
 * ViewModel of the history screen.
 *
 * @param historyInteractor History business interactor.
 * @param executors A set of executors used by the paged list.
 */
class HistoryViewModel(
    private val historyInteractor: BalanceRepository,
    private val executors: ExecutorSet
) : BaseViewModel<HistoryViewState, HistoryUiEvent>(), HistoryFeature, PlaybackControls {

    /**
     * Shared by every paged list built here: pages of PAGE_SIZE items, more fetched once the
     * reader is within PREFETCH_DISTANCE items of the loaded end, and no placeholder rows, so the
     * list size equals the rows actually loaded.
     */
    private val pagingConfig: PagedList.Config by lazy {
        PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .setEnablePlaceholders(false)
            .build()
    }

    /**
     * Paged list without items.
     */
    private val emptyElementList by lazy {
        // Its loader answers any further page request with no rows, so this list never grows; it
        // is reused wherever the screen must show nothing.
        createPagedList(ListDataSource2<HistoryViewState.Element>(listOf()) { _, _, callback -> callback.onResult(listOf()) })
    }

    /**
     * Job that sends the request to get archive items.
     */
    private var loadJob: Job? = null

    /**
     * Base options for loading the archive list.
     */
    private var historyOptions: HistoryOptions = HistoryOptions()

    /**
     * Loaded history events by their id.
     */
    private val eventsById = mutableMapOf<String, HistoryEvent>()

    /**
     * Options picked on the date-range control but not yet sent; seekTo edits them,
     * showHistoryOptions sets them, and pause emits and clears them.
     */
    private var pendingHistoryOptions: HistoryOptions? = null

    /**
     * Number of rows to ask for on the next reload, set from saved state; reloadHistory uses it
     * once and applyOptions drops it.
     */
    private var pendingInitialLoadSize: Long? = null

    private var isVerified: Boolean = false

    init {
        // Starts in the loading state with an empty list, so the loading view shows until the
        // first reload finishes; init itself requests no history.
        state.value = HistoryViewState(
            isLoadingShown = true,
            isEmptyViewShown = false,
            userBalanceTextState = null,
            elementList = emptyElementList
        )

        // The header balance is always read for this one currency, fixed when the view model is
        // created.
        val currencyType: CurrencyType = CurrencyType.factory.default()

        historyInteractor.observeUserEvents(viewModelScope) { user ->
            isVerified = user.isSoftBanned
        }

        // If the balance has no entry for that currency, the state is left as it is.
        historyInteractor.observeConversion(viewModelScope) { balance, convertibleCurrency ->
            balance.balanceMap[currencyType]?.let { amount ->
                state.value?.let { s ->
                    state.value = s.copy(
                        userBalanceTextState = if (convertibleCurrency == ConvertibleCurrency.DEFAULT) {
                            // With the default conversion only the amount in the base currency is
                            // shown.
                            TextState.CharSequenceText(currencyType.formatValueWithSign(amount))
                        } else {
                            // Otherwise the template combines the base amount with
                            // convertibleCurrency.formatLongWithSign of the same amount.
                            TextState.StringResTemplate(
                                value = ResourceIds2.template_balance,
                                arguments = arrayOf(
                                    TextState.CharSequenceText(currencyType.formatValueWithSign(amount)),
                                    TextState.CharSequenceText(convertibleCurrency.formatLongWithSign(amount))
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Generates an item ([HistoryViewState.Element]) and returns it with the date of the event.
     */
    private fun createElement(
        historyEvent: HistoryEvent,
        previousDate: LocalDate?
    ): Pair<HistoryViewState.Element, LocalDate> {
        // updatedAt is in epoch milliseconds and is read in the device's time zone, so the day
        // split and the shown time follow the local calendar.
        val updatedAt = LocalDateTime.ofInstant(Instant.ofEpochMilli(historyEvent.updatedAt), ZoneId.systemDefault())
        val updatedAtDate = updatedAt.toLocalDate()
        // An event without changes falls back to USD; balanceDelta is nullable, and when it is
        // null both the delta text and its color are null.
        val currencyType = historyEvent.changeList.firstOrNull()?.currencyType ?: CurrencyType.USD
        val balanceDelta = currencyType.calculateBalanceChange(historyEvent.changeList)
        return Pair(
            HistoryViewState.Element(
                id = historyEvent.eventId,
                // The date is shown only for the first event of each day
                date = if (previousDate != null && previousDate == updatedAtDate) {
                    // For rows updated on days D, D and D-1 in that order, the first and third get
                    // a date and the second gets null.
                    null
                } else {
                    // The date text is formatted for the language reported by the interactor.
                    formatDateLocalized(historyInteractor.getLanguage(), updatedAt)
                },
                typeColorResourceId = historyEvent.type.getHistoryEventTypeStringResId(),
                typeDrawableResourceId = historyEvent.type.getHistoryEventTypeIconResId(),
                actionResourceId = historyEvent.type.getHistoryEventTypeLabelResId(),
                iconUrl = getGameTitleResIds()[historyEvent.contractor.id]
                    ?.buildResourceUri() ?: "",
                subject = historyEvent.subject,
                statusColorResourceId = historyEvent.status.getHistoryEventStatusStringResId(),
                statusStringResourceId = historyEvent.status.getHistoryEventStatusLabelResId(),
                statusHintTextState = historyEvent.status.getHistoryEventStatusBadgeResId()
                    ?.let { TextState.StringRes(it) },
                time = formatTimeHourMinute(updatedAt),
                balanceDelta = balanceDelta?.let { currencyType.formatSignedBalance(it) },
                balanceDeltaTextColor = balanceDelta?.getSignedColorResId()
            ),
            updatedAtDate
        )
    }

    /**
     * Reloads the history list.
     */
    private fun reloadHistory(shouldClearCache: Boolean) {
        // The load error snackbar of an earlier load is taken down before the state changes.
        events.value = ErrorSnackbarEvent
        // A forced reload, or one with no state yet, drops the current rows and hides the empty
        // view; otherwise the old rows stay visible under the loading indicator until the new list
        // arrives. With a null state neither branch changes anything.
        if (shouldClearCache || state.value == null) {
            state.value?.let { s ->
                state.value = s.copy(
                    isLoadingShown = true,
                    isEmptyViewShown = false,
                    elementList = emptyElementList
                )
            }
        } else {
            state.value?.let { s ->
                state.value = s.copy(isLoadingShown = true)
            }
        }
        loadJob?.cancel()
        // Clearing the map means openItemDetails only finds events loaded after this reload.
        eventsById.clear()

        // Example: after restoring a state that had 120 loaded events the first request asks for
        // 120 rows; with nothing pending, or fewer than 50, it asks for PAGE_SIZE (50).
        val loadSize = maxOf(pendingInitialLoadSize.orZero(), PAGE_SIZE.toLong())
        pendingInitialLoadSize = null
        // The first page always starts at offset 0 with the current historyOptions; the untyped
        // result is cast to a list of events.
        loadJob = historyInteractor.requestHistory(historyOptions, viewModelScope, loadSize, 0L, ResultHandler(onSuccess = { result ->
            @Suppress("UNCHECKED_CAST") val historyEventList = result as List<HistoryEvent>
            TelemetryBootstrap.info("historyEventList = %s", historyEventList)
            state.value?.let { s ->
                state.value = s.copy(
                    isLoadingShown = false,
                    isEmptyViewShown = historyEventList.isEmpty(),
                    elementList = if (historyEventList.isNotEmpty()) {
                        // A non-empty result becomes a new paged list seeded with these rows; an
                        // empty one shows the empty view with the shared empty list.
                        createPagedList(toElementList(historyEventList))
                    } else {
                        emptyElementList
                    }
                )
            }
        }, onError = {
            TelemetryBootstrap.error(it, "Cannot get history event list")
            if (it is HttpException && it.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                // A 403 response is treated like an empty history: the empty view shows and no
                // error event is sent.
                state.value?.let { s ->
                    state.value = s.copy(
                        isLoadingShown = false,
                        isEmptyViewShown = true,
                        elementList = emptyElementList
                    )
                }
            } else {
                // Any other failure clears the rows, keeps the empty view hidden and then reports
                // the error through ShowErrorEvent.
                state.value?.let { s ->
                    state.value = s.copy(
                        isLoadingShown = false,
                        isEmptyViewShown = false,
                        elementList = emptyElementList
                    )
                }
                events.value = ShowErrorEvent
            }
        }))
    }

    /**
     * Sets the given options for loading the archive list.
     */
    private fun applyOptions(historyOptions: HistoryOptions, forceReload: Boolean) {
        // Options are compared with equals, so applying the same options again does nothing, not
        // even a reload; a new set drops any pending restore size, so the reload asks for
        // PAGE_SIZE.
        if (this.historyOptions != historyOptions) {
            this.historyOptions = historyOptions
            pendingInitialLoadSize = null
            reloadHistory(forceReload)
        }
    }

    /**
     * Pages are loaded on the background executor and results are delivered on the main executor.
     */
    private fun createPagedList(dataSource: DataSource<Int, HistoryViewState.Element>): PagedList<HistoryViewState.Element> {
        return PagedList.Builder(dataSource, pagingConfig)
            .setFetchExecutor(executors.background)
            .setNotifyExecutor(executors.main)
            .build()
    }

    /**
     * Converts archive elements objects into [HistoryViewState.Element].
     */
    private fun toElementList(historyEventList: List<HistoryEvent>): DataSource<Int, HistoryViewState.Element> {
        // date holds the day of the last row built; the loader lambda below captures this same
        // variable, so day headers carry across page boundaries.
        var date: LocalDate? = null
        val elementList: List<HistoryViewState.Element> = historyEventList.map { historyEvent ->
            eventsById[historyEvent.eventId] = historyEvent
            val (element, newDate) = createElement(historyEvent, date)
            date = newDate
            element
        }
        // The first page is passed in ready-made; the lambda serves later requests with the size
        // and start position given to it.
        return ListDataSource2(
            elementList,
            { loadSize, startPosition, callback ->
                TelemetryBootstrap.info("Received request for history event item element list: " +
                        "loadSize = $loadSize, startPosition = $startPosition")
                // Later pages use whatever historyOptions holds when the page is requested; on
                // failure the callback gets no rows and ShowErrorEvent is sent.
                historyInteractor.requestHistory(
                    historyOptions,
                    viewModelScope,
                    loadSize.toLong(),
                    startPosition.toLong(),
                    ResultHandler(onSuccess = { result ->
                        @Suppress("UNCHECKED_CAST") val historyEventList = result as List<HistoryEvent>
                        TelemetryBootstrap.info(
                            "loadSize = %s, startPosition = %s, historyEventList = %s",
                            loadSize,
                            startPosition,
                            historyEventList
                        )
                        callback.onResult(historyEventList.map { historyEvent ->
                            eventsById[historyEvent.eventId] = historyEvent
                            // Continues from the day of the previous page's last row, so a page
                            // that starts on the same day shows no date on its first row.
                            val (element, newDate) = createElement(historyEvent, date)
                            date = newDate
                            element
                        })
                    }, onError = {
                        TelemetryBootstrap.error(it, "Cannot get history event list: " +
                                "loadSize = $loadSize, startPosition = $startPosition")
                        callback.onResult(listOf())
                        events.value = ShowErrorEvent
                    })
                )
            }
        )
    }

    /**
     * PAGE_SIZE also sets the minimum size of the first-page request in reloadHistory.
     */
    companion object {

        /**
         * Define the page amount from that identifies that it is necessary to load.
         */
        private const val PREFETCH_DISTANCE: Int = 50

        /**
         * Define the number of items on one page.
         */
        private const val PAGE_SIZE: Int = 50
    }

    /**
     * Refreshes the history list.
     */
    fun refresh() {
        // Always drops the current rows before loading with the current options.
        reloadHistory(true)
    }

    /**
     * Reloads entire archive list.
     */
    fun reloadAll() {
        // Same path as refresh: a forced reload with the current options.
        reloadHistory(true)
    }

    /**
     * Handles an event of the history filter.
     *
     * @param event one of the HistoryFilterEvents -> [HistoryFilterEvent]
     */
    fun onOptionsEvent(event: HistoryFilterEvent) {
        when (event) {
            is ApplyOptions -> {
                // Filter changes keep the current rows visible while the new ones load.
                applyOptions(event.options, false)
            }
            // Opening the filter sends the current options to the view, as showCurrentOptions
            // does.
            OpenOptions -> showPlaceholder()
        }
    }

    fun showPlaceholder() {
        events.value = HistoryOptionsEvent(historyOptions)
    }

    /**
     * Notifies current history options.
     */
    fun showCurrentOptions() {
        events.value = HistoryOptionsEvent(historyOptions)
    }

    /**
     * Opens the details of the loaded history event with the given id.
     */
    fun openItemDetails(itemId: String) {
        // Only events loaded since the last reload are found; an unknown id sends nothing.
        eventsById[itemId]?.let { historyEvent ->
            events.value = HistoryEventDetails(historyEvent)
        }
    }

    /**
     * Emits the options chosen on the date control, or the current ones if none were chosen, then
     * forgets the pending set; historyOptions itself is not changed here.
     */
    override fun pause() {
        events.value = HistoryOptionsEvent(pendingHistoryOptions ?: historyOptions)
        pendingHistoryOptions = null
    }

    override fun seekTo(toDate: Long) {
        // Each seek edits the pending copy, starting from the current options the first time, and
        // clears fromDate so only the end of the range is set.
        pendingHistoryOptions = (pendingHistoryOptions ?: historyOptions).copy(fromDate = null, toDate = toDate)
    }

    override fun restoreState(savedState: Parcelable?) {
        // A null or non-Bundle state keeps the current options and clears both pending values.
        val savedStateBundle = savedState as? Bundle
        historyOptions = savedStateBundle
            ?.getParcelable<HistoryOptions>("history_options") ?: historyOptions
        pendingHistoryOptions = savedStateBundle
            ?.getParcelable<HistoryOptions>("pending_history_options")
        // getLong gives 0 for a missing key, and reloadHistory raises any size below PAGE_SIZE to
        // PAGE_SIZE.
        pendingInitialLoadSize = savedStateBundle?.getLong("pending_initial_load_size")
        // Restoring always reloads and drops any rows shown.
        reloadHistory(true)
    }

    /**
     * The keys must match those read in restoreState; the saved load size is the number of events
     * loaded so far, so a restore can fetch them in one request.
     */
    override fun saveState(): Parcelable {
        return bundleOf(
            "history_options" to historyOptions,
            "pending_history_options" to pendingHistoryOptions,
            "pending_initial_load_size" to eventsById.size.toLong()
        )
    }

    override fun applyHistoryOptions(historyOptions: HistoryOptions) {
        // Options applied through the feature interface reload with the list cleared first.
        applyOptions(historyOptions, true)
    }

    override fun showHistoryOptions(historyOptions: HistoryOptions) {
        // These options stay pending until pause emits them; historyOptions is not changed.
        pendingHistoryOptions = historyOptions
        // The date range starts at the options' toDate, or at the clock's current seconds when
        // none is set.
        events.value = DateRangeEvent(
            dateRange = historyOptions.toDate ?: AppContext.clock.currentSeconds()
        )
    }
}
