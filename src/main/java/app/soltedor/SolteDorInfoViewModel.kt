/*
 * Builds one SellViewModel from the dialog config through the injected presenter factory and, when
 * given a view, binds that view to it.
 */
package app.soltedor

import app.feature.bind.bind
import app.mvp.CloseableViewModel
import app.sell.mvi.SellViewModel
import dialog.model.SolteDorDialogConfig
import infodialog.InfoDialogPresenterFactory

class SolteDorInfoViewModel(
    dialogConfig: SolteDorDialogConfig,

    solteDorInfoDialogFeatureFactory: InfoDialogPresenterFactory,
) : CloseableViewModel<SolteDorInfoView>() {

    private val feature: SellViewModel =
        solteDorInfoDialogFeatureFactory.createPresenter(dialogConfig)

    private val items = listOf(feature)

    /**
     * The single feature is the only loader, the same instance that accept binds.
     */
    override fun getLoaders(): List<SellViewModel> = items

    override fun accept(value: SolteDorInfoView) {
        bind(value, feature)
    }
}
