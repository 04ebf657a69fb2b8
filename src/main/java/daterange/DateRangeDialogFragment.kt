/*
 * Shows a bottom-sheet calendar for picking a single day between minDate and the start of
 * tomorrow, with DateRangeViewModel holding the choice. The view model sends Position to preselect
 * the stored day, and each tap stores the end of the picked day in epoch seconds. Confirm makes
 * the view model send DelayState, whose value goes to the PlaybackControls listener's seekTo, then
 * Idle, which dismisses the sheet. Any dismissal reports back to the view model, which answers
 * with Stopped, and that calls the listener's pause.
 */
package daterange

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageManager
import app.logging.TelemetryBootstrap
import app.mvi2.BottomSheetViewModel
import app.mvi2.ViewState
import app.ui3.ElevationAnimator
import app.ui3.calendarLabels
import app.util.BundleArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogFragmentDateRangeBinding
import com.savvi.rangedatepicker.CalendarPickerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

internal class DateRangeDialogFragment : BottomSheetViewModel<ViewState, DateRangeEvent>(R.layout.dialog_fragment_date_range) {

    private lateinit var headerElevationHelper: ElevationAnimator

    /**
     * Koin builds the view model with the "initial_selected_date" argument that newInstance puts
     * in the fragment arguments.
     */
    override val ownViewModelStore by viewModel<DateRangeViewModel> { createArgs() }
    override val listenerClass: KClass<*> = PlaybackControls::class
    private val binding by viewBinding { fragment: Fragment -> DialogFragmentDateRangeBinding.bind(fragment.requireView()) }
    private val localeProvider by inject<LanguageManager>()

    override fun handleEvent(event: DateRangeEvent) {
        when (event) {
            is Position -> {
                with(binding.calendar) {
                    // The Position value is read as epoch seconds, then clamped into the calendar
                    // range: a value past the start of tomorrow selects maxMillis, one before
                    // minDate selects minDate.
                    val positionMillis = TimeUnit.SECONDS.toMillis(event.positionMillis)
                    val boundedPositionMillis = max(minDate.time, min(maxMillis, positionMillis))
                    selectDate(Date(boundedPositionMillis))
                }
            }

            is DelayState -> {
                (listener as PlaybackControls?)?.seekTo(event.durationMillis)
            }

            is Idle -> {
                // Dismissing runs onDismiss below, so the view model also sends Stopped after
                // every Idle.
                dismiss()
            }

            is Stopped -> {
                (listener as PlaybackControls?)?.pause()
            }
        }
    }

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        // not used
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, whether from Idle or from closing the sheet directly, so the
        // listener is paused each time.
        ownViewModelStore.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The lambda is re-evaluated on each updateElevation call, so the header is raised
            // only while the calendar can still scroll up, i.e. is not at its top.
            headerElevationHelper = ElevationAnimator(viewLifecycleOwner.lifecycle, actionBar) { calendar.canScrollVertically(-1) }

            // Month titles use the app language locale rather than the device locale.
            calendar
                .init(minDate, Date(maxMillis), SimpleDateFormat("MMMM yyyy", localeProvider.language.locale))
                .also { initializer ->
                    initializer.setShortWeekdays(calendarLabels(resources))
                    initializer.inMode(CalendarPickerView.SelectionMode.SINGLE)
                }
            ResourcesCompat.getFont(requireContext(), R.font.calendar_font)?.let { binding.calendar.setTypeface(it) }
            calendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    headerElevationHelper.updateElevation()
                }
            })

            calendar.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    TelemetryBootstrap.log("date = $date")

                    // last second of the selected day in the device time zone
                    val delivery = LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(date.time), ZoneId.systemDefault())
                        .toLocalDate()
                        .plusDays(1)
                        .atStartOfDay()
                        .minusSeconds(1)
                    // The offset is looked up for that local time itself, so days with a DST
                    // change still convert correctly; e.g. a tap on 10 March gives 10 March
                    // 23:59:59 local, as epoch seconds.
                    val deliverySeconds = delivery
                        .toEpochSecond(ZoneId.systemDefault().rules.getOffset(delivery))

                    // Only stored; nothing goes to the listener until the apply button confirms.
                    ownViewModelStore.setSelectedDate(deliverySeconds)
                }

                override fun onDateUnselected(date: Date) {
                    TelemetryBootstrap.log("date = $date")
                }
            })

            binding.actionBar.imageButtonView.setOnClickListener(::onBackClicked)
            binding.applyButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onBackClicked(view: View) {
        ownViewModelStore.onCancel()
    }

    private fun onConfirmClicked(view: View) {
        ownViewModelStore.onConfirm()
    }

    /**
     * Koin passes this Long to DateRangeViewModel's constructor as its selectedDate.
     */
    private fun createArgs() = parametersOf(BundleArgs.requireArgument(arguments, "initial_selected_date"))

    // start of tomorrow in the device time zone
    private val maxMillis = LocalDateTime
        .ofInstant(Instant.now(), ZoneId.systemDefault())
        .toLocalDate()
        .plusDays(1)
        .atStartOfDay()
        .let { deadline -> TimeUnit.SECONDS.toMillis(deadline.toEpochSecond(ZoneId.systemDefault().rules.getOffset(deadline))) }

    companion object {
        private val minDate = Date(1559347200000) // 1 June 2019

        /**
         * The value is expected in epoch seconds, as handleEvent converts it to milliseconds.
         */
        fun newInstance(selectedDate: Long): DialogFragment = DateRangeDialogFragment().apply {
            arguments = bundleOf("initial_selected_date" to selectedDate)
        }
    }
}
