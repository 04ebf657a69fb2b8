// Stand-in for the range date picker (com.savvi.datepicker:rangepicker), which is not served here: only the
// members the app calls. A list of months, from the minimum date's to the last one before the maximum date,
// each a header in the given format, the weekday labels and a grid of its days; a tap on a day in range
// selects it (in single mode it replaces the last) and tells the listener.
package com.savvi.rangedatepicker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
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
    private var mode = SelectionMode.SINGLE
    private var shortWeekdays: Array<String>? = null
    private var minDate = Date()
    private var maxDate = Date()
    private var monthNameFormat = SimpleDateFormat("MMMM yyyy")
    private val months = mutableListOf<Date>()
    private val selectedDates = mutableListOf<Date>()

    /**
     * This stub checks nothing here, unlike the library, which throws when minDate is after
     * maxDate. Here such bounds just leave months empty, so no month is shown.
     */
    fun init(minDate: Date, maxDate: Date, monthNameFormat: SimpleDateFormat): FluentInitializer {
        this.minDate = startOfDay(minDate)
        this.maxDate = maxDate
        this.monthNameFormat = monthNameFormat
        months.clear()
        val month = calendarOf(this.minDate).apply { set(Calendar.DAY_OF_MONTH, 1) }
        while (month.time.before(maxDate)) {
            months += month.time
            month.add(Calendar.MONTH, 1)
        }
        layoutManager = LinearLayoutManager(context)
        adapter = MonthAdapter()
        return FluentInitializer()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        adapter?.notifyDataSetChanged()
    }

    /** Marks the given day (false when it is out of range) and scrolls to its month. */
    fun selectDate(date: Date): Boolean {
        // An out-of-range date gives false in this stub, unlike the library's CalendarPickerView,
        // which throws IllegalArgumentException for a date outside minDate and maxDate.
        if (date.before(minDate) || !date.before(maxDate)) return false
        select(startOfDay(date))
        scrollToPosition(months.indexOfLast { !it.after(date) })
        return true
    }

    private fun select(day: Date) {
        // In this stub only SINGLE drops earlier picks. RANGE works like MULTIPLE and appends each
        // tapped day, so the days between are not filled in and nothing resets after two picks,
        // unlike the library. A tap on a day that is already selected adds it again instead of
        // unselecting it.
        if (mode == SelectionMode.SINGLE) {
            selectedDates.forEach { listener?.onDateUnselected(it) }
            selectedDates.clear()
        }
        selectedDates += day
        adapter?.notifyDataSetChanged()
    }

    private fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    private fun startOfDay(date: Date): Date = calendarOf(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    private fun label(size: Float, height: Int): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = size
        layoutParams = LinearLayout.LayoutParams(0, height, 1f)
    }

    private fun row(cells: List<TextView>) = LinearLayout(context).apply { cells.forEach { addView(it) } }

    private inner class MonthHolder(month: LinearLayout) : RecyclerView.ViewHolder(month) {
        val header = TextView(context).apply { textSize = 18f; setPadding(48, 36, 48, 12) }
        val weekdays = List(7) { label(12f, ViewGroup.LayoutParams.WRAP_CONTENT) }
        val days = List(42) { label(16f, (48 * resources.displayMetrics.density).toInt()) }
        val weeks = days.chunked(7).map { row(it) }

        init {
            month.orientation = LinearLayout.VERTICAL
            month.addView(header)
            month.addView(row(weekdays))
            weeks.forEach { month.addView(it) }
        }
    }

    private inner class MonthAdapter : RecyclerView.Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthHolder(
            LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            },
        )

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            holder.header.text = monthNameFormat.format(months[position])
            holder.header.typeface = typeface
            val day = calendarOf(months[position])
            holder.weekdays.forEachIndexed { column, view ->
                view.text = shortWeekdays?.getOrNull((day.firstDayOfWeek - 1 + column) % 7 + 1)
                view.typeface = typeface
            }
            val month = day.get(Calendar.MONTH)
            val lead = (day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7
            holder.weeks.forEachIndexed { week, row ->
                row.visibility = if (week * 7 < lead + day.getActualMaximum(Calendar.DAY_OF_MONTH)) View.VISIBLE else View.GONE
            }
            day.add(Calendar.DAY_OF_MONTH, -lead)
            holder.days.forEach { view ->
                val date = day.time
                val shown = day.get(Calendar.MONTH) == month
                val selectable = shown && !date.before(minDate) && date.before(maxDate)
                val selected = shown && date in selectedDates
                view.text = if (shown) day.get(Calendar.DAY_OF_MONTH).toString() else ""
                view.typeface = typeface
                view.alpha = if (selectable) 1f else 0.4f
                view.isSelected = selected
                view.setBackgroundColor(if (selected) SELECTED else Color.TRANSPARENT)
                view.setTextColor(if (selected) Color.WHITE else holder.header.currentTextColor)
                view.setOnClickListener(if (selectable) View.OnClickListener { select(date); listener?.onDateSelected(date) } else null)
                view.isClickable = selectable
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }

    inner class FluentInitializer {
        fun inMode(mode: SelectionMode): FluentInitializer = apply { this@CalendarPickerView.mode = mode }

        fun setShortWeekdays(shortWeekdays: Array<String>): FluentInitializer = apply {
            this@CalendarPickerView.shortWeekdays = shortWeekdays
            adapter?.notifyDataSetChanged()
        }
    }

    private companion object {
        /** The selected day's fill, dark enough for its white number. */
        val SELECTED = Color.rgb(0x15, 0x65, 0xC0)
    }
}
