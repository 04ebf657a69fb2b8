/*
 * Lists the navigation requests that an embedded transactions screen forwards to its enclosing
 * host. Several of them take the same payloads as TransactionsEvent types, such as openHistory for
 * OpenHistory and openFaq for OpenFaq.
 */
package transactions

import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * The enclosing host of an embedded TransactionsFragment: it receives the screen's navigation
 * requests.
 */
interface TransactionsPresenter {
    fun openHistory(event: HistoryEvent)
    fun openFaq(url: String)
    /**
     * Takes an ExternalLoginScreenType, unlike SignInRequest, which carries a TransferMode.
     */
    fun onSignRequested(type: ExternalLoginScreenType)
    fun openRalvaVia(params: RalvaViaScreenParams)
    fun onSignInClicked()
    fun onRootOpen()
    fun openWebKyc(kycType: KycType)
    fun onFilterOpen()
}
