package ui

import androidx.core.view.isVisible
import com.garvetor.dmarketmobile.presentation.view.ActionBarView

/**
 * Readies the action bar's text line (its action view) for [setActionBarText]: it shows only
 * while it has a text.
 */
fun ActionBarView.setupActionBarTextSwitcher(onClick: (() -> Unit)? = null) {
    actionView.isVisible = !actionView.text.isNullOrEmpty()
    onClick?.let { click -> actionView.setOnClickListener { click() } }
}

/**
 * Shows [text] in the action bar's text line; null or empty hides it. The change fades only when
 * [animate] is set (the screens pass whether they are resumed).
 */
fun ActionBarView.setActionBarText(text: CharSequence?, animate: Boolean) {
    if (!text.isNullOrEmpty()) actionView.text = text
    animateVisibility(animate, actionView, !text.isNullOrEmpty())
}
