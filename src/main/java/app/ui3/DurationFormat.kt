package app.ui3

import android.content.Context
import com.garvetor.dmarketmobile.R
import org.koin.java.KoinJavaComponent

/**
 * Days, hours and minutes, each followed by its unit label; a part that is zero is left out.
 * The labels are string resources, read through the application context held by Koin.
 */
fun formatDurationDhm(days: Long, hours: Long, minutes: Long): String {
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    return listOf(
        days to R.string.duration_unit_days,
        hours to R.string.duration_unit_hours,
        minutes to R.string.duration_unit_minutes,
    ).filter { (value, _) -> value != 0L }
        .joinToString(" ") { (value, label) -> "$value ${context.getString(label)}" }
}
