/*
 * Drives the pelvevex screen: on creation it seeds the view state from the screen type's resource
 * ids with an empty balance, then starts a data sync in viewModelScope whose callbacks update the
 * USD balance. Cancel and back both emit NavigateBack, while the result action emits the stored
 * result arguments.
 */
package app.pelvevex

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.payment2.DataSyncRepository
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType

class PelveVexViewModel(
    type: PelveVexScreenType,

    private val resultArguments: Bundle,

    pelveVexInteractor: DataSyncRepository,
) : BaseViewModel<PelveVexViewState, PelveVexViewEvent>() {

    init {
        viewState.value = PelveVexViewState(
            type.accentColorResourceId,
            type.actionBarViewTitleResourceId,
            type.messageResourceId,
            type.cancelButtonBackgroundResourceId,
            balance = ""
        )

        pelveVexInteractor.syncData(viewModelScope) {
            onBalanceChanged(it)
        }
    }

    fun onCancelClicked() {
        viewEvents.value = NavigateBack
    }

    fun onBackClicked() {
        viewEvents.value = NavigateBack
    }

    fun onResultClicked() {
        viewEvents.value = PelveVexResultEvent(resultArguments)
    }

    private fun onBalanceChanged(data: UserBalance) {
        // Balances without a USD entry are ignored, leaving the previous text.
        data.balanceMap[CurrencyType.USD]?.let {
            val balance = CurrencyType.USD.formatValueWithSign(it)

            val currentViewState = viewState.value
            // State is seeded with an empty balance, so this only writes when the formatted text
            // actually changes.
            if (currentViewState?.balance != null && currentViewState.balance != balance) {
                viewState.value = currentViewState.copy(balance = balance)
            }
        }
    }
}
