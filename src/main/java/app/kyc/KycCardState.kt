package app.kyc

import android.content.Context
import app.filter.label.TextState
import kotlinx.parcelize.Parcelize

/**
 * The texts of the waiting card (the blockchain confirmation countdown).
 */
object KycCardState {

    /**
     * The wait status [statusText] with the time left [waitTimeText] on the next line.
     */
    @Parcelize
    data class Content(val statusText: Int, val waitTimeText: TextState) : TextState() {

        override fun toCharSequence(context: Context): CharSequence =
            "${context.getString(statusText)}\n${waitTimeText.toCharSequence(context)}"
    }
}
