/*
 * Renders a full-width top bar: a shadowed surface holding a 52dp row. The row has an optional
 * navigation button on the left, followed by an optional single-line title. Both items are centred
 * vertically, and either can be left out by passing null.
 */
package ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ui.theme.Theme

/**
 * App bar component with optional navigation icon and title.
 *
 * @param navigationIcon Leading icon presentation.
 * @param onNavigationClick Handler for navigation icon clicks.
 * @param title Optional app bar title.
 */
@Composable
fun AppBar(
    navigationIcon: NavigationIcon? = null,
    onNavigationClick: () -> Unit = {},
    title: String? = null
) {
    // The 4dp shadow elevation is what separates the bar from the content below it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Theme.colors.surface,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp)
        ) {
            // With no icon the button is left out entirely, and the title moves to the start of
            // the row.
            if (navigationIcon != null) {
                IconButton(
                    onClick = onNavigationClick,
                    modifier = Modifier.size(40.dp).align(Alignment.CenterVertically)
                ) {
                    // The content description is always "Back", whatever NavigationIcon variant is
                    // supplied.
                    Icon(
                        imageVector = navigationIcon.imageVector,
                        contentDescription = "Back",
                        modifier = Modifier.size(16.dp),
                        tint = Theme.colors.secondary
                    )
                }
            }
            if (title != null) {
                // The title's 16dp padding adds to the row's 8dp, so without an icon the text
                // starts 24dp from the edge. Long titles are cut to one line with an ellipsis.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.CenterVertically),
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Theme.typography.appBarTitle
                )
            }
        }
    }
}
