package app.ui3

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The date with dots between day, month and year, for example 05.03.2024.
 */
fun LocalDateTime.formatDateDotted(): String = format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
