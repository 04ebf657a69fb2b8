/*
 * Holds the confirm sheet's state and decides when the account removal request goes out. It keeps
 * the loaded payment country and the selected reason in fields, pushes display values into
 * mutableState and signals navigation through mutableEvent. submit checks the values the fragment
 * read from its views against those fields, marks invalid ones with the error colour, and only
 * when both pass calls removeCountry with progress shown.
 */
package deleteaccount.confirm

import androidx.lifecycle.viewModelScope
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.model.PaymentCountry
import app.coroutines.UnitCallbacks
import app.market.model.UserAccountRemovalReason
import app.mvi2.BaseViewModel
import app.payment2.PaymentCountryController

class DeleteAccountInitiateConfirmViewModel(
    private val interactor: PaymentCountryController
) : BaseViewModel<DeleteAccountInitiateConfirmViewState, DeleteAccountInitiateConfirmEvent>(),
    DeleteAccountReasonListener {

    private var paymentCountry: PaymentCountry? = null
    private var selectedReason: UserAccountRemovalReason? = null

    init {
        // State is set before observing countries, because each later update copies
        // mutableState.value and is skipped while it is null.
        mutableState.value = DeleteAccountInitiateConfirmViewState(
            isProgressVisible = false,
            countryHintTextColor = ColorResources.material_on_surface_emphasis_medium,
            countryValue = null,
            reasonHintTextColor = ColorResources.material_on_surface_emphasis_medium,
            reasonValue = null,
            isCommentsVisible = false
        )
        interactor.observeCountries(
            scope = viewModelScope,
            listener = ::onCountryLoaded
        )
    }

    /**
     * Keeps the full country for submit but shows a name only when it has no states; for example,
     * a country with a non-empty states list leaves countryValue null, so the field shows its hint
     * and submit treats the country as missing.
     */
    private fun onCountryLoaded(country: PaymentCountry?) {
        paymentCountry = country
        mutableState.value?.let { state ->
            mutableState.value = state.copy(
                // A country with states is not shown as a final choice
                countryValue = country
                    ?.takeIf { value -> value.states.isNullOrEmpty() }
                    ?.displayName
            )
        }
    }

    fun onContinueClick() {
        mutableEvent.value = ContinueEvent
    }

    fun onBackClick() {
        mutableEvent.value = BackEvent
    }

    fun onReasonClick() {
        mutableEvent.value = OpenReasonSelectionEvent
    }

    /**
     * Shows the reason's name and opens the comment input when the reason is custom.
     */
    override fun onReasonSelected(reason: UserAccountRemovalReason) {
        selectedReason = reason
        mutableState.value?.let { state ->
            mutableState.value = state.copy(
                reasonValue = reason.name,
                isCommentsVisible = reason.isCustom
            )
        }
    }

    fun submit(country: String?, reason: String?, isCustomReason: Boolean) {
        val paymentCountry = this.paymentCountry
        val selectedReason = this.selectedReason
        val isCountryValid = paymentCountry != null && !country.isNullOrEmpty()
        // A custom reason counts as valid once a reason was selected, even if the comment is
        // empty.
        val isReasonValid = selectedReason != null && (isCustomReason || !reason.isNullOrEmpty())

        mutableState.value?.let { state ->
            mutableState.value = state.copy(
                countryHintTextColor = if (isCountryValid) {
                    ColorResources.material_on_surface_emphasis_medium
                } else {
                    ColorResources.material_color_error
                },
                reasonHintTextColor = if (isReasonValid) {
                    ColorResources.material_on_surface_emphasis_medium
                } else {
                    ColorResources.material_color_error
                }
            )
        }

        // The repeated null checks let paymentCountry and reason be used as non-null; a null
        // reason sends nothing and sets no error colour.
        if (isCountryValid && isReasonValid && paymentCountry != null && reason != null) {
            mutableState.value?.let { state ->
                mutableState.value = state.copy(isProgressVisible = true)
            }
            interactor.removeCountry(
                scope = viewModelScope,
                countryCode = paymentCountry.twoLetterCode,
                reason = reason,
                handler = UnitCallbacks(
                    onSuccess = ::onSubmitSuccess,
                    onError = ::onSubmitError
                )
            )
        }
    }

    /**
     * Progress stays shown on success; the event reaches the navigator's onDeleteAccountInitiated.
     */
    private fun onSubmitSuccess() {
        mutableEvent.value = DeleteAccountInitiatedEvent
    }

    /**
     * Only the progress indicator is hidden; entered values and hint colours stay as they are.
     */
    private fun onSubmitError(throwable: Throwable) {
        mutableState.value?.let { state ->
            mutableState.value = state.copy(isProgressVisible = false)
        }
    }
}
