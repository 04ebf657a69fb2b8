package app.sell.mvi.model

import dialog.model.SolteDorDialogConfig

/**
 * The info dialog's state: the config it was opened with.
 */
data class SellState(val dialogConfig: SolteDorDialogConfig)
