// Stand-in for the range date picker (com.savvi.datepicker:rangepicker), which is not served here: only the
// members the app calls. It shows no month grid and reports no selection.
package com.savvi.rangedatepicker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date

class CalendarPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    enum class SelectionMode { SINGLE, MULTIPLE, RANGE }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
        fun onDateUnselected(date: Date)
    }

    private var listener: OnDateSelectedListener? = null
    private var typeface: Typeface? = null

    fun init(minDate: Date, maxDate: Date, monthNameFormat: SimpleDateFormat): FluentInitializer = FluentInitializer()

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    private var selectedDate: Date? = null

    /** Selects the given day; the stand-in has no grid, so it only keeps the date. */
    fun selectDate(date: Date): Boolean {
        selectedDate = date
        return true
    }

    inner class FluentInitializer {
        private var mode = SelectionMode.SINGLE
        private var shortWeekdays: Array<String>? = null

        fun inMode(mode: SelectionMode): FluentInitializer = apply { this.mode = mode }

        fun setShortWeekdays(shortWeekdays: Array<String>): FluentInitializer = apply { this.shortWeekdays = shortWeekdays }
    }
}
