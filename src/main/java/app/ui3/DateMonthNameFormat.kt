package app.ui3

import app.locale.Language2
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** The date with the month's short name in the language, e.g. "5 Mar 2024". */
fun formatDateMonthNameCompact(language: Language2, dateTime: ZonedDateTime): String =
    dateTime.format(DateTimeFormatter.ofPattern("d MMM yyyy", language.locale))
