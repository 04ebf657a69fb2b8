package app.sell.action

/**
 * Asks the sell host to open the filter for the pager's sell list.
 */
class CacheResultFailure : ScreenEvent()
