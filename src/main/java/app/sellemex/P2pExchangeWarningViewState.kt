/*
 * Holds everything the P2P exchange warning screen renders: the title, two item images, the
 * warning text, the image layout flags and whether the proceed button is visible.
 */
package app.sellemex

import app.mvi2.ViewState
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState

data class P2pExchangeWarningViewState(
    val titleTextState: TextState,
    val p2pItemImageSrc: String,
    val dmItemImageSrc: String,
    val warningMessageTextState: TextState,
    val isItemImageMarginsEnabled: Boolean,
    val isItemImageCenterCropEnabled: Boolean,
    val isProceedButtonVisible: Boolean,
) : ViewState {

    companion object {
        /**
         * The warning text is a string template whose argument is a drawable, with indexed
         * arguments enabled.
         */
        val defaultState =
            TextState.StringResTemplate(
                value = R.string.warning_message,
                arguments = arrayOf(TextState.DrawableResTemplate(R.drawable.warningIcon)),
                isIndexedArgumentsSupportEnabled = true
            )
    }
}
