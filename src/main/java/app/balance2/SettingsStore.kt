package app.balance2

/**
 * The host of the USD balance tab (the balance screen's view model), which opens the flows the tab
 * asks for.
 */
interface SettingsStore {
    fun onWithdrawClicked()
    fun onTransferClicked()
    fun onHistoryClicked()
    fun onCloseClicked()
}
