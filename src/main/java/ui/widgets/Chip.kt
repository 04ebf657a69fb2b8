/*
 * Renders a full-width, 56dp tappable row showing an uppercased label. When selected, the label
 * turns the secondary color and a check icon appears at the end. Selection is only displayed here;
 * the caller owns the state and changes it in onClick.
 */
package ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.theme.Theme

/**
 * Chip or tag component.
 *
 * @param text Button text.
 * @param selected Check presentation for selected state.
 * @param onClick Handler for button click action.
 */
@Composable
fun Chip(
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The click target is the whole surface, not just the text.
    Surface(
        modifier = Modifier.fillMaxWidth().height(56.dp).clickable { onClick() }
    ) {
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)
        ) {
            // The label is shown uppercased, so "news" appears as "NEWS". Its color follows the
            // selected flag.
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = text.uppercase(),
                style = Theme.typography.chipLabel,
                color = if (selected) Theme.colors.secondary else Theme.colors.onSurface
            )
            // The icon sits at the end of the row; with no icon, that space is empty.
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Check",
                    modifier = Modifier.size(16.dp).align(Alignment.CenterEnd),
                    tint = Theme.colors.secondary
                )
            }
        }
    }
}
