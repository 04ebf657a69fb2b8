package app.ui3

import androidx.core.view.isGone
import com.garvetor.dmarketmobile.presentation.view.ActionBarView
import ui.animateVisibility

/**
 * Readies the action bar's action text for setActionBarText: it starts hidden until a text is set.
 */
fun ActionBarView.setupActionBarTextSwitcher() {
    actionView.isGone = true
}

/**
 * Shows [text] as the action bar's action text; an empty text hides it. The change fades when
 * [isAnimated] is set.
 */
fun ActionBarView.setActionBarText(text: String, isAnimated: Boolean) {
    if (text.isNotEmpty()) actionView.text = text
    animateVisibility(isAnimated, actionView, text.isNotEmpty())
}
