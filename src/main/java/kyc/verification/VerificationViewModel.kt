/*
 * Loads the user's KYC verification history through ParallelUserLoader and turns it into list
 * state for the verification screen. loadApplications turns progress on and launches the load in
 * viewModelScope. On success, onApplicationsLoaded refills two id-keyed caches and builds a titled
 * section of applications followed by a titled section of data requests; on failure, only progress
 * is cleared. buildItems drops entries whose status or type has no display mapping, so the
 * throwing branches of the mappers are never reached through it. Tapped ids are looked up in the
 * caches and answered with a KycApplicationEvent, and KYC type selections are forwarded as a
 * KycTypeEvent.
 */
package kyc.verification

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import androidx.lifecycle.viewModelScope
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.model.KycApplicationType
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.UserKycApplication
import app.coroutines.ResultHandler
import app.payment2.ParallelUserLoader
import kyccard.KycCardState
import app.kyc.info.KycTypeSelectionListener
import app.filter.label.TextState
import app.market.model.UserKycVerificationHistory
import app.mvi2.BaseViewModel
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import kyc.verification.VerificationViewState.VerificationItem
import kyc.verification.VerificationViewState.VerificationItem.History
import kyc.verification.VerificationViewState.VerificationItem.Title

internal class VerificationViewModel(
    private val interactor: ParallelUserLoader
) : BaseViewModel<VerificationViewState, KycVerificationEvent>(), KycTypeSelectionListener {

    /**
     * Caches from the last successful load, keyed by id; they hold every entry, including ones
     * buildItems filters out, and back onApplicationSelected.
     */
    private val applicationsById = mutableMapOf<String, UserKycApplication>()
    private val otherApplicationsById = mutableMapOf<String, UserKycApplication>()

    /**
     * Returns the icon for an application type; UNKNOWN throws, and ADDITIONAL_DATA reuses the
     * FULL icon.
     */
    private fun getApplicationTypeTitleRes(type: KycApplicationType) = when (type) {
        KycApplicationType.UNKNOWN -> throw IllegalStateException("Unsupported type")
        KycApplicationType.FULL -> DrawableRes.ic_kyc_full
        KycApplicationType.IDENTITY -> DrawableRes.ic_kyc_identity
        KycApplicationType.ADDRESS -> DrawableRes.ic_kyc_address
        KycApplicationType.ADDITIONAL_DATA -> DrawableRes.ic_kyc_full
    }

    /**
     * Returns the status icon; the three non-final states throw, and buildItems excludes them
     * before calling this.
     */
    private fun getStatusTitleRes(type: KycState) = when (type) {
        KycState.LOADING -> throw IllegalStateException("Unsupported type")
        KycState.NOT_DEFINED -> throw IllegalStateException("Unsupported type")
        KycState.EMPTY -> throw IllegalStateException("Unsupported type")
        KycState.IN_REVIEW -> DrawableRes.ic_kyc_in_review
        KycState.APPROVED -> DrawableRes.ic_kyc_approved
        KycState.DECLINED -> DrawableRes.ic_kyc_declined
    }

    private fun loadApplications() {
        // Copies the current state so the existing list stays visible while the spinner shows.
        viewState.value?.let {
            viewState.value = it.copy(isProgressVisible = true)
        }
        // The untyped success value is cast to UserKycVerificationHistory before handling, and
        // failures go to onApplicationsError.
        interactor.launch(
            scope = viewModelScope,
            asyncHandler = ResultHandler({ onApplicationsLoaded(it as UserKycVerificationHistory) }, ::onApplicationsError)
        )
    }

    private fun onApplicationsLoaded(history: UserKycVerificationHistory) {
        val (applications, dataRequests) = history
        // Both caches are cleared before refilling so ids from an earlier load stop resolving;
        // with duplicate ids, associateBy keeps the last entry.
        applicationsById.clear()
        otherApplicationsById.clear()
        applicationsById.putAll(applications.associateBy { it.id })
        otherApplicationsById.putAll(dataRequests.associateBy { it.id })
        viewState.value?.let {
            // Example: two displayable applications and no displayable data requests give
            // [applications Title, History, History], because an empty section gets no header.
            viewState.value = it.copy(
                isProgressVisible = false,
                elementsList = buildItems(applications) { Title(TextState.StringRes(ResourceIds2.kyc_applications_title)) } +
                    buildItems(dataRequests) { Title(TextState.StringRes(ResourceIds2.kyc_data_requests_title)) }
            )
        }
    }

    /**
     * The error is not shown: the previous list stays and only the spinner stops.
     */
    private fun onApplicationsError(error: Throwable) {
        viewState.value?.let {
            viewState.value = it.copy(isProgressVisible = false)
        }
    }

    /**
     * Pairs a status label with its color; the same three states throw as in getStatusTitleRes.
     */
    private fun buildStatusText(state: KycState) = when (state) {
        KycState.LOADING -> throw IllegalStateException("Unsupported type")
        KycState.NOT_DEFINED -> throw IllegalStateException("Unsupported type")
        KycState.EMPTY -> throw IllegalStateException("Unsupported type")
        KycState.IN_REVIEW -> KycCardState.ColoredText(ColorResources.status_in_review, TextState.StringRes(ResourceIds2.kyc_status_in_review))
        KycState.APPROVED -> KycCardState.ColoredText(ColorResources.status_approved, TextState.StringRes(ResourceIds2.kyc_status_approved))
        KycState.DECLINED -> KycCardState.ColoredText(ColorResources.status_declined, TextState.StringRes(ResourceIds2.kyc_status_declined))
    }

    private fun buildTypeText(type: KycApplicationType) = when (type) {
        KycApplicationType.UNKNOWN -> throw IllegalStateException("Unsupported type")
        KycApplicationType.FULL -> TextState.StringRes(ResourceIds2.kyc_type_full)
        KycApplicationType.IDENTITY -> TextState.StringRes(ResourceIds2.kyc_type_identity)
        KycApplicationType.ADDRESS -> TextState.StringRes(ResourceIds2.kyc_type_address)
        KycApplicationType.ADDITIONAL_DATA -> TextState.StringRes(ResourceIds2.kyc_type_additional_data)
    }

    // Maps the displayable applications to history items; a non-empty result gets the header first.
    private fun buildItems(list: List<UserKycApplication>, function: () -> Title): List<VerificationItem> {
        // Both formatters use the default locale's styles, a medium date and a short time.
        val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val timeFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val items = list.filterNot { it.status in excludedStates || it.type in excludedTypes }
            .map {
                // createdAt is read as epoch milliseconds and shown in the device's time zone.
                val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(it.createdAt), ZoneId.systemDefault())
                val id = it.id
                val typeTextViewState = buildTypeText(it.type)
                val statusTextViewState = buildStatusText(it.status)
                val typeIconResId = getApplicationTypeTitleRes(it.type)
                val statusIconResId = getStatusTitleRes(it.status)
                val date = dateFormat.format(dateTime)
                val time = timeFormat.format(dateTime)
                // More info is enabled for a declined application, or for any application with
                // reasons, such as an approved one with one reason.
                val isMoreInfoButtonEnabled = it.status == KycState.DECLINED || !it.reasons.isEmpty()
                History(
                    id, typeTextViewState, statusTextViewState,
                    typeIconResId, statusIconResId, date, time, isMoreInfoButtonEnabled
                )
            }
        // The header is inserted at index 0 only when at least one item survives the filter, so an
        // empty section disappears entirely.
        return if (items.isNotEmpty()) {
            items.toMutableList<VerificationItem>().apply {
                this.add(0, function.invoke())
            }
        } else items
    }

    init {
        // Starts with progress on and no items, which gives the handlers' let blocks a state to
        // copy.
        viewState.value = VerificationViewState(true, emptyList())
    }

    fun onApplicationSelected(id: String) {
        // Applications are checked before data requests; an id found in neither, for example
        // before the first load completes, is ignored.
        val application = applicationsById[id] ?: otherApplicationsById[id] ?: return
        viewEvent.value = KycApplicationEvent(application)
    }

    fun refresh() = loadApplications()

    override fun onKycTypeSelected(kycType: KycType) {
        // Sent as an event so the fragment can pass the type to its navigator.
        viewEvent.value = KycTypeEvent(kycType)
    }

    companion object {
        /**
         * These states and types have no display mapping, and buildItems drops them so the
         * mappers' throwing branches stay out of reach.
         */
        private val excludedStates = listOf(
            KycState.NOT_DEFINED, KycState.LOADING, KycState.EMPTY
        )
        private val excludedTypes = listOf(KycApplicationType.UNKNOWN)
    }
}
