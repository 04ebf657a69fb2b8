/*
 * Builds a SellViewModel for the given dialog config, passing along the use case factory and
 * reducer this factory holds.
 */
package infodialog

import app.sell.mvi.SellReducer
import app.sell.mvi.SellViewModel
import dialog.model.SolteDorDialogConfig

class InfoDialogPresenterFactory(
    private val useCaseFactory: InfoDialogUseCaseFactory,
    private val reducer: SellReducer,
) {
    fun createPresenter(dialogConfig: SolteDorDialogConfig) =
        SellViewModel(useCaseFactory, reducer, dialogConfig)
}
