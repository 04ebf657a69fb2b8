/*
 * Builds a ComposeView for a Fragment from the fragment's context, sets its composition to be
 * disposed when the view tree's lifecycle is destroyed, and installs the given composable content.
 */
package ui.compose;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public abstract class ComposeViewFactory {
    public static final ComposeView createComposeView(Fragment fragment, Function2 content) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only after attachment.
        ComposeView composeView = new ComposeView(fragment.requireContext());
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent(content);
        return composeView;
    }
}
