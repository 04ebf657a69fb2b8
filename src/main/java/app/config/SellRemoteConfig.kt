package app.config

import config.RemoteConfig

/**
 * Whether the sell screen's title stops opening the sell type picker (the remote config parameter
 * is_sell_type_selection_disabled; false when the parameter is not served).
 */
fun RemoteConfig.isSellTypeSelectionDisabled(): Boolean = getBoolean("is_sell_type_selection_disabled")

/**
 * Whether the sell screen shows all sell types as tabs of one pager (the remote config parameter
 * is_batch_sell_enabled; false when the parameter is not served).
 */
fun RemoteConfig.isBatchSellEnabled(): Boolean = getBoolean("is_batch_sell_enabled")

/**
 * Whether the sell list shows the fee breakdown by price type (the remote config parameter
 * show_instant_prices; false when the parameter is not served).
 */
fun RemoteConfig.showInstantPrices(): Boolean = getBoolean("show_instant_prices")
