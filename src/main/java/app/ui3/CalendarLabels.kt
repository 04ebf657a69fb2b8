package app.ui3

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Short weekday names for the calendar header in the language of the given resources, indexed by
 * java.util.Calendar day constants (index 0 unused).
 */
fun calendarLabels(resources: Resources): Array<String> {
    val locale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
    return DateFormatSymbols(locale).shortWeekdays
}
