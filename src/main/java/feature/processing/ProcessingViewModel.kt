/*
 * Maps the processing type to a text resource once, at construction, and publishes it as the only
 * view state.
 */
package feature.processing

import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.resources3.ResourceIds2

class ProcessingViewModel(type: ProcessingType) : BaseViewModel<ProcessingViewState, ViewEvent>() {

    init {
        // NONE maps to null, which gives a state with no text resource. The when is exhaustive, so
        // any new constant must be added here.
        val textResourceId = when (type) {
            ProcessingType.SELL -> ResourceIds2.processing_sell
            ProcessingType.PUT_ON_SALE -> ResourceIds2.processing_put_on_sale
            ProcessingType.TRADE_CREATION -> ResourceIds2.processing_trade_creation
            ProcessingType.EXCHANGE -> ResourceIds2.processing_exchange
            ProcessingType.BLOCKCHAIN_CONNECT -> ResourceIds2.processing_blockchain_connect
            ProcessingType.BLOCKCHAIN_SIGN -> ResourceIds2.processing_blockchain_sign
            ProcessingType.BLOCKCHAIN_AUTHENTICATE -> ResourceIds2.processing_blockchain_authenticate
            ProcessingType.NONE -> null
        }
        // Set in init, so the state exists as soon as the model is built.
        mutableViewState().setValue(ProcessingViewState(textResourceId))
    }

}
