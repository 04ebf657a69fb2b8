package ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Sealed icon states for app bar navigation button.
 */
sealed class NavigationIcon(val imageVector: ImageVector) {
    /**
     * One shared instance, so identity and equality checks agree.
     */
    data object Back : NavigationIcon(Icons.Filled.ArrowBack)
}
