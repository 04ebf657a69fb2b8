package app.ui3

import app.currency5.getGameSlugs
import app.locale.Language2
import app.market.model.HistoryChange
import app.market.model.OperationType
import app.market.model.TransactionStatus
import app.resources3.DrawableRes
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/** The colour of a history event's type mark. */
fun OperationType.getHistoryEventTypeStringResId(): Int = when (this) {
    OperationType.CASH_DEPOSIT, OperationType.DEPOSIT, OperationType.SELL, OperationType.INSTANT_SELL,
    OperationType.CASHBACK, OperationType.FOUNDERS_MARK_RETURN, OperationType.AFFILIATE_CLAIM -> R.color.history_type_income
    OperationType.CASH_WITHDRAW, OperationType.WITHDRAW, OperationType.PURCHASE, OperationType.CHARGING_FEE,
    OperationType.TARGET_CLOSED, OperationType.SUBSCRIPTION_PURCHASE, OperationType.FOUNDERS_MARK_USAGE -> R.color.history_type_expense
    else -> R.color.history_type_other
}

/** The icon of a history event's type. */
fun OperationType.getHistoryEventTypeIconResId(): Int = R.drawable.history_type_icon

/** The title of a history event's type. */
fun OperationType.getHistoryEventTypeLabelResId(): Int = when (this) {
    OperationType.UNKNOWN -> R.string.history_type_unknown
    OperationType.CASH_DEPOSIT -> R.string.history_type_cash_deposit
    OperationType.CASH_WITHDRAW -> R.string.history_type_cash_withdraw
    OperationType.DEPOSIT -> R.string.history_type_deposit
    OperationType.WITHDRAW -> R.string.history_type_withdraw
    OperationType.SELL -> R.string.history_type_sell
    OperationType.PURCHASE -> R.string.history_type_purchase
    OperationType.EXCHANGE -> R.string.history_type_exchange
    OperationType.CHARGING_FEE -> R.string.history_type_charging_fee
    OperationType.INSTANT_SELL -> R.string.history_type_instant_sell
    OperationType.TARGET_CLOSED -> R.string.history_type_target_closed
    OperationType.SUBSCRIPTION_PURCHASE -> R.string.history_type_subscription_purchase
    OperationType.CASHBACK -> R.string.history_type_cashback
    OperationType.FOUNDERS_MARK_USAGE -> R.string.history_type_founders_mark_usage
    OperationType.FOUNDERS_MARK_RETURN -> R.string.history_type_founders_mark_return
    OperationType.ASSETS_MIGRATION -> R.string.history_type_assets_migration
    OperationType.DMC_MIGRATION -> R.string.history_type_dmc_migration
    OperationType.USD_MIGRATION -> R.string.history_type_usd_migration
    OperationType.OFFERS_MIGRATION -> R.string.history_type_offers_migration
    OperationType.REFERRALS_MIGRATION -> R.string.history_type_referrals_migration
    OperationType.AFFILIATE_CLAIM -> R.string.history_type_affiliate_claim
    OperationType.DROP_ASSET -> R.string.history_type_drop_asset
    OperationType.CRAFT_ASSET -> R.string.history_type_craft_asset
    OperationType.USED_FOR_CRAFT_ASSET -> R.string.history_type_used_for_craft_asset
    OperationType.OPEN_PACK -> R.string.history_type_open_pack
}

/** The colour of a history event's status. */
fun TransactionStatus.getHistoryEventStatusStringResId(): Int = when (this) {
    TransactionStatus.SUCCESS -> R.color.history_status_success
    TransactionStatus.CANCELLED, TransactionStatus.FAILED, TransactionStatus.ERROR,
    TransactionStatus.REVERSED -> R.color.history_status_failed
    else -> R.color.history_status_pending
}

/** The title of a history event's status. */
fun TransactionStatus.getHistoryEventStatusLabelResId(): Int = when (this) {
    TransactionStatus.SUCCESS -> R.string.history_status_success
    TransactionStatus.PENDING -> R.string.history_status_pending
    TransactionStatus.CANCELLED -> R.string.history_status_cancelled
    TransactionStatus.FAILED -> R.string.history_status_failed
    TransactionStatus.HOLD -> R.string.history_status_hold
    TransactionStatus.APPROVE_REQUIRED -> R.string.history_status_approve_required
    TransactionStatus.PROCESSING -> R.string.history_status_processing
    TransactionStatus.ERROR -> R.string.history_status_error
    TransactionStatus.AUTHORIZED -> R.string.history_status_authorized
    TransactionStatus.REVERSED -> R.string.history_status_reversed
}

/** The icon of a history event's status. */
fun TransactionStatus.getHistoryEventStatusTextColorResId(): Int = R.drawable.history_status_icon

/** The explanation shown for a status that waits on something, or null. */
fun TransactionStatus.getHistoryEventStatusBadgeResId(): Int? = when (this) {
    TransactionStatus.HOLD -> R.string.history_status_hold_hint
    TransactionStatus.APPROVE_REQUIRED -> R.string.history_status_approve_required_hint
    else -> null
}

/** The colour of a signed amount: income, expense or none. */
fun Long.getSignedColorResId(): Int = when {
    this > 0L -> R.color.history_type_income
    this < 0L -> R.color.history_type_expense
    else -> R.color.history_type_other
}

/** The amount with its currency sign and a leading plus for income, e.g. "+$12.34" or "-$12.34". */
fun CurrencyType.formatSignedBalance(amount: Long): String =
    if (amount > 0L) "+" + formatValueWithSign(amount) else formatValueWithSign(amount)

/** The sum of the changes in this currency; null when none of the changes is in it. */
fun CurrencyType.calculateBalanceChange(changeList: List<HistoryChange>): Long? =
    changeList.filter { it.currencyType == this }
        .takeIf { it.isNotEmpty() }
        ?.sumOf { it.amount }

/** The icon of each game, by game id. */
fun getGameTitleResIds(): Map<String, Int> = getGameSlugs().associateWith { DrawableRes.defaultGameIcon }

/** A Fresco URI of an app resource. */
fun Int.buildResourceUri(): String = "res:///$this"

/** The date in the language's medium form, e.g. "Mar 5, 2024". */
fun formatDateLocalized(language: Language2, dateTime: LocalDateTime): String =
    dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(language.locale))

/** The time as hours and minutes, e.g. "09:05". */
fun formatTimeHourMinute(dateTime: LocalDateTime): String =
    dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))

/** The range of days, e.g. "01.03.2024 - 05.03.2024". */
fun formatDateRange(fromDateTime: LocalDate, toDateTime: LocalDate): String {
    val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    return fromDateTime.format(formatter) + " - " + toDateTime.format(formatter)
}

/** The date with the month's name and the time in the language, e.g. "5 March 2024, 09:05". */
fun Language2.formatDateTimeMonthName(dateTime: java.time.ZonedDateTime): String =
    dateTime.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm", locale))
