/*
 * Holds the anchor view, a gravity that defaults to top, a width ratio that defaults to 0.9, and
 * the title and message states.
 */
package app.ui3

import android.view.Gravity
import android.view.View
import app.filter.label.TextState

data class TipData(
    val anchorView: View,
    val gravity: Int = Gravity.TOP,
    val widthRatio: Float = 0.9f,
    val title: TextState,
    val message: TextState
)
{
    override fun toString(): String
    {
        return "Tip(anchorView=$anchorView, gravity=$gravity, widthRatio=$widthRatio, title=$title, message=$message)"
    }
}
