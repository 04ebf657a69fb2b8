/*
 * Date and card helpers: reformatting a date string between patterns, the largest card number
 * length, and a month-after check.
 */
package app.util.date

import android.icu.text.SimpleDateFormat
import com.garvetor.dmarketmobile.model.PaymentCardType
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Throws(ParseException::class)
fun reformatDate(
    year: String,
    currentFormat: String,
    newFormat: String
): String {
    // Both patterns use the default locale; a non-matching input makes parse throw ParseException.
    val sdf = SimpleDateFormat(currentFormat, Locale.getDefault())
    val parsedDate = sdf.parse(year)
    val dateFormat = SimpleDateFormat(newFormat, Locale.getDefault())
    return dateFormat.format(parsedDate)
}

/**
 * Computed once on first read of maxCount.
 */
private val maxCountLazy = lazy { PaymentCardType.entries.map { it.lengths.max() }.max() }

/**
 * Наибольшее из значений [PaymentCardType.lengths] среди всех типов карт
 */
val maxCount: Int
    get() = maxCountLazy.value

fun isAfterMonth(month: Int, year: Int, date: Date = Date()): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val currentYear = calendar[Calendar.YEAR]
    // Calendar months are zero-based, so 1 is added: a date in March gives 3, and month 3 of the
    // same year returns false.
    val currentMonth = calendar[Calendar.MONTH] + 1

    return year > currentYear || (year == currentYear && month > currentMonth)
}
