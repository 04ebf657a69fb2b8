/*
 * Drives a country picker in one of two modes, fixed by whether a parent country is passed in.
 * With no parent, it searches countries through the repository and keys them by two-letter code.
 * With a parent, it filters that country's states locally. Each handler updates private fields
 * (search text, selected codes, running jobs) and then calls updateViewState, which rebuilds the
 * item list from those fields into a copy of the current view state, while navigation, loading and
 * error signals go out through eventData. Failed saves restore the previous code and emit
 * ErrorEvent(hasData = false).
 */
package paymentcountry

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.Job
import app.logging.TelemetryController
import app.market.model.PaymentState
import app.mvi2.BaseViewModel
import app.payment2.CountryRepository
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import app.filter.label.TextState

/**
 * ViewModel holding the business logic of the payment country screen.
 *
 * @property isRequired whether choosing a country that has states leads to choosing one of its states
 * @property country parent country whose states are listed, or null to list the countries
 * @property paymentCountryInteractor interactor providing country managing methods
 */
class PaymentCountryViewModel(
    private val isRequired: Boolean,
    private val country: PaymentCountry?,
    private val paymentCountryInteractor: CountryRepository
) : BaseViewModel<PaymentCountryViewState, PaymentCountryBase>() {

    /**
     * Filled only in country mode from the latest search result and cleared before each fill, so
     * it mirrors one result; a repeated two-letter code keeps the last country listed.
     */
    private val countriesByCode = mutableMapOf<String, PaymentCountry>()
    /**
     * In state mode, the states currently shown; it starts as all of the parent's states and stays
     * null in country mode.
     */
    private var filteredCountries: List<PaymentState>? = country?.states
    private var searchText = ""
    /**
     * Set from the search result, set ahead of the save when an item is tapped, and put back to
     * the prior code if the save fails.
     */
    private var selectedCode: String? = null
    /**
     * State-mode counterpart of selectedCode, used to mark the chosen state.
     */
    private var userCountryCode: String? = null

    /**
     * Whether these jobs are active decides the loading flag in updateViewState, so each is
     * replaced rather than run alongside another.
     */
    private var loadCountriesJob: Job? = null
    private var changeCountryJob: Job? = null

    init {
        // The initial state must be set first, because updateViewState does nothing while the view
        // state is null.
        viewStateData().setValue(
            PaymentCountryViewState(
                isLoadingShown = true,
                actionBarTitleTextState =
                country?.displayName?.takeIf { it.isNotEmpty() }?.let {
                    // An empty display name falls back to the resource title, just as a missing
                    // parent does.
                    TextState.CharSequenceText(it)
                } ?: TextState.StringRes(ResourceIds2.paymentCountryTitle),
                actionBarButtonDrawableResId =
                if (country != null) {
                    DrawableRes.stateListIcon
                } else {
                    DrawableRes.countryListIcon
                },
                elementList = emptyList()
            )
        )
        if (country == null) {
            loadCountries()
        } else {
            // In state mode the result is taken as the user's current state; any value that is not
            // a PaymentState gives null, so no item is marked selected.
            paymentCountryInteractor.loadCountries(
                viewModelScope,
                ResultHandler.create { onUserCountryLoaded(it as? PaymentState) }
            )
        }
    }

    private fun loadCountries() {
        eventData().setValue(LoadingEvent)
        // The previous search is cancelled and replaced, so the loading flag follows only the
        // latest search; a country save in flight goes on.
        loadCountriesJob?.cancel()
        // The success result is cast unchecked to a pair of selected code and countries; the
        // completion handler refreshes the screen.
        loadCountriesJob = paymentCountryInteractor.loadCountryByCode(
            searchText,
            viewModelScope,
            ResultHandler(
                onSuccess = { @Suppress("UNCHECKED_CAST") onCountriesLoaded(it as Pair<String?, Collection<PaymentCountry>>) },
                onError = ::onCountriesLoadFailed,
                onCompletion = ::onCountriesRetry
            )
        )
        // Refreshing right after the launch shows the spinner while the job is active.
        updateViewState()
    }

    private fun onCountriesLoaded(
        result: Pair<String?, Collection<PaymentCountry>>
    ) {
        val (selectedCode, paymentCountryList) = result
        TelemetryController.instance.getLogger().d(
            "selectedCode = %s, paymentCountryList = %s",
            selectedCode,
            paymentCountryList
        )
        countriesByCode.clear()
        this.selectedCode = selectedCode
        paymentCountryList.forEach { country ->
            countriesByCode[country.twoLetterCode] = country
        }
        // Dropping the job marks the load as finished; the new list reaches the screen through
        // onCountriesRetry on completion.
        loadCountriesJob = null
    }

    private fun onCountriesLoadFailed(error: Throwable) {
        TelemetryController.instance.getLogger().e(error, "Cannot get payment country list")
        // A failed list load reports hasData = true, while failed saves report false.
        eventData().setValue(ErrorEvent(hasData = true))
    }

    private fun onCountriesRetry() {
        updateViewState()
    }

    private fun updateViewState() {
        if (country == null) {
            val liveData = viewStateData()
            val currentState = liveData.value
            if (currentState != null) {
                // In country mode either a search or a save keeps the spinner on.
                val isLoading = loadCountriesJob?.isActive == true ||
                    changeCountryJob?.isActive == true
                // The placeholder appears only for a non-blank search with no matches; a blank
                // search with no countries gives an empty list.
                val elementList = if (countriesByCode.isEmpty() && searchText.isNotBlank()) {
                    Companion.defaultElementsOf
                } else {
                    countriesByCode.map { countryEntry ->
                        val countryState = countryEntry.value
                        PaymentCountryViewState.Element.Item(
                            id = countryState.twoLetterCode,
                            title = countryState.displayName,
                            isSelected = countryState.twoLetterCode == selectedCode &&
                                (!isRequired || countryState.states.isNullOrEmpty())
                        )
                    }
                }
                liveData.setValue(currentState.copy(isLoadingShown = isLoading, elementList = elementList))
            }
        } else {
            val liveData = viewStateData()
            val currentState = liveData.value
            if (currentState != null) {
                val isLoading = changeCountryJob?.isActive == true
                // A null or empty filtered list shows the placeholder, even when the search text
                // is blank.
                val elementList = filteredCountries?.takeIf { it.isNotEmpty() }?.map { countryState ->
                    PaymentCountryViewState.Element.Item(
                        id = countryState.twoLetterCode,
                        title = countryState.displayName,
                        isSelected = countryState.twoLetterCode == userCountryCode
                    )
                } ?: Companion.defaultElementsOf
                liveData.setValue(currentState.copy(isLoadingShown = isLoading, elementList = elementList))
            }
        }
    }

    private fun onUserCountryLoaded(countryState: PaymentState?) {
        userCountryCode = countryState?.twoLetterCode
        updateViewState()
    }

    private fun onUserCountrySaveFailed(oldCountryCode: String?, error: Throwable) {
        TelemetryController.instance.getLogger().e(error, "Cannot set user payment country")
        // Reverting the code makes the retry callback redraw the previous choice.
        userCountryCode = oldCountryCode
        eventData().setValue(ErrorEvent(hasData = false))
    }

    private fun onUserCountrySaveRetry() {
        updateViewState()
    }

    private fun onUserCountryChanged() {
        TelemetryController.instance.getLogger().d("User payment country has been changed")
        eventData().setValue(ToggleEvent(true))
    }

    private fun onCountryChanged() {
        TelemetryController.instance.getLogger().d("User payment country has been changed")
        eventData().setValue(ToggleEvent(true))
    }

    private fun onCountryChangeFailed(oldCountryCode: String?, error: Throwable) {
        TelemetryController.instance.getLogger().e(error, "Cannot set user payment country")
        // Same revert as the state-mode failure, applied to the country selection.
        selectedCode = oldCountryCode
        eventData().setValue(ErrorEvent(hasData = false))
    }

    private fun onCountryChangeRetry() {
        updateViewState()
    }

    fun onBackClicked() {
        eventData().setValue(BackEvent)
    }

    fun onSearchTextChanged(text: String) {
        searchText = text
        if (country == null) {
            loadCountries()
        } else {
            // Blank text restores every state; otherwise the match is a case-insensitive
            // substring, so "york" matches "New York". A parent with null states stays null and
            // shows the placeholder.
            filteredCountries = if (text.isBlank()) {
                country.states
            } else {
                country.states?.filter {
                    it.displayName.contains(text, ignoreCase = true)
                }
            }
            updateViewState()
        }
    }

    fun onCloseClicked() {
        eventData().setValue(ToggleEvent(false))
    }

    fun onItemSelected(itemId: String) {
        eventData().setValue(LoadingEvent)
        if (country == null) {
            // An unknown id returns early, but LoadingEvent has already been sent.
            val gettedCountry = countriesByCode[itemId] ?: return
            // Both jobs are cancelled, so a pending search stops and only this choice's save can
            // be in flight.
            loadCountriesJob?.cancel()
            changeCountryJob?.cancel()
            // The old code is captured for the failure callback to restore.
            val oldCode = selectedCode
            selectedCode = itemId

            // A country with states is not saved here: the screen goes back and CountrySelected
            // asks for a state of that country.
            if (isRequired && !gettedCountry.states.isNullOrEmpty()) {
                eventData().apply {
                    send(BackEvent)
                    send(CountrySelected(isRequired, gettedCountry))
                }
            } else {
                changeCountryJob = paymentCountryInteractor.selectPaymentCountry(
                    gettedCountry,
                    viewModelScope,
                    UnitCallbacks(
                        ::onCountryChanged,
                        { error -> onCountryChangeFailed(oldCode, error) },
                        ::onCountryChangeRetry
                    )
                )
            }
            updateViewState()
        } else {
            // Only states in the current filtered list can be chosen.
            val gettedCountry = filteredCountries?.firstOrNull {
                it.twoLetterCode == itemId
            } ?: return
            // Only the change job is cancelled, since state mode runs no search job.
            changeCountryJob?.cancel()
            val oldCode = userCountryCode
            userCountryCode = itemId
            // The parent and the chosen state are both passed for verification.
            changeCountryJob = paymentCountryInteractor.verifyCountry(
                country,
                gettedCountry,
                viewModelScope,
                UnitCallbacks(
                    ::onUserCountryChanged,
                    { error -> onUserCountrySaveFailed(oldCode, error) },
                    ::onUserCountrySaveRetry
                )
            )
            updateViewState()
        }
    }

    /**
     * Reruns the country search with the current search text.
     */
    fun onRetryClicked() {
        loadCountries()
    }

    companion object {
        /**
         * A single shared placeholder list, built once on first use.
         */
        private val defaultElementsOf: List<PaymentCountryViewState.Element> by lazy {
            listOf(PaymentCountryViewState.Element.Placeholder)
        }
    }
}
