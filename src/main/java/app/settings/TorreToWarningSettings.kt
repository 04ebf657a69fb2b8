/*
 * Keeps one on/off flag in key-value storage under a fixed key. Reading a flag that was never
 * written returns true, so the warning stays enabled until it is set to false.
 */
package app.settings

import app.storage.KeyValueStorage

class TorreToWarningSettings(
        private val keyValueStorage: KeyValueStorage
        ) {

    fun isTorreToWarningEnabled(): Boolean {
        return keyValueStorage.getBoolean(
                KEY_SHOW_ITEM_TRADE_LOCKED_WARNING_ENABLED,
                true
        )
    }

    fun setTorreToWarningEnabled(enabled: Boolean) {
        keyValueStorage.putBoolean(KEY_SHOW_ITEM_TRADE_LOCKED_WARNING_ENABLED, enabled)
    }

    companion object {
        private const val KEY_SHOW_ITEM_TRADE_LOCKED_WARNING_ENABLED =
                "sp_show_item_trade_lock_warning_enabled"
    }
}
