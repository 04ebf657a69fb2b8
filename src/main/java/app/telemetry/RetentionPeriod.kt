package app.telemetry

/** How long captured calls are kept (the HTTP inspector's retention periods). */
enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER,
}
